package unnamed;

/**
 * Another name of LogHelper.
 */
public class LogUtil extends LogHelper {
}
