package unnamed;

/**
 * Posted by App when the connectivity changes, for the WiFi page.
 */
public class NetworkChangeEvent {
}
