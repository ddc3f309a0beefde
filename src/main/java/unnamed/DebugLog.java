package unnamed;

/**
 * Another name of LogHelper.
 */
public class DebugLog extends LogHelper {
}
