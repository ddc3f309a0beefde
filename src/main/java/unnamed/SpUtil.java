package unnamed;

/**
 * Another name of SpHelper.
 */
public class SpUtil extends SpHelper {
}
