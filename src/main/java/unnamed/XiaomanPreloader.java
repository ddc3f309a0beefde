package unnamed;

/**
 * Another name of XmSdk.
 */
public class XiaomanPreloader extends XmSdk {
}
