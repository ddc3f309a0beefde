package com.richox.sdk.core.scene;

import com.richox.sdk.RichOXError;

/**
 * Stand-in for the RichOX SDK's scene listener, which can't be had here.
 */
public interface SceneListener {
    void onLoaded();

    void onLoadFailed(RichOXError richOXError);

    void onShown();

    void onClick();

    void onClose();

    void onRenderSuccess();

    void onRenderFailed(RichOXError richOXError);
}
