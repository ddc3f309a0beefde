package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.richox.sdk.RichOXError;
import com.richox.sdk.core.scene.SceneListener;

/**
 * Stand-in for the RichOX scene service behind the blessing activity, which can't be had here.
 * A load ends half a second later on the main looper: onLoaded, or onLoadFailed for a blank scene
 * id. show reports onShown.
 */
public class BlessingScene {
    public static final long LOAD_MS = 500;
    private static final BlessingScene instance = new BlessingScene();
    private SceneListener listener;
    private boolean ready;
    private boolean loading;

    public static BlessingScene getInstance() {
        return instance;
    }

    public boolean isReady() {
        return ready;
    }

    public boolean isLoading() {
        return loading;
    }

    public void setListener(SceneListener listener) {
        this.listener = listener;
    }

    public void setSceneListener(SceneListener listener) {
        setListener(listener);
    }

    public void load(Context context, String sceneId) {
        loading = true;
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            loading = false;
            ready = !TextUtils.isEmpty(sceneId);
            if (listener == null) {
                return;
            }
            if (ready) {
                listener.onLoaded();
            } else {
                listener.onLoadFailed(new RichOXError(-1, "blank scene id"));
            }
        }, LOAD_MS);
    }

    public void show() {
        if (listener != null) {
            listener.onShown();
        }
    }
}
