package unnamed;

import android.view.View;

import butterknife.internal.Utils;

/**
 * Finds the views that a hand-written binding binds, through ButterKnife's own helpers.
 */
public class ViewFinder {
    public static <T> T findViewAsType(View source, int id, String who, Class<T> cls) {
        return Utils.findRequiredViewAsType(source, id, who, cls);
    }

    public static View findView(View source, int id, String who) {
        return Utils.findRequiredView(source, id, who);
    }

    @SafeVarargs
    public static <T> T[] filterNull(T... views) {
        return Utils.arrayFilteringNull(views);
    }
}
