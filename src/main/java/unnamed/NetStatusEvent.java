package unnamed;

/**
 * Posted by App when the connectivity changes, for the charge page.
 */
public class NetStatusEvent {
}
