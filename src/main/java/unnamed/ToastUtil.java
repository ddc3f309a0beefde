package unnamed;

/**
 * Another name of ToastHelper.
 */
public class ToastUtil extends ToastHelper {
}
