/*
 * Each into call starts one new thread that opens the url, decodes the stream and, given a bitmap,
 * posts it to the main looper. load must come before into, since into reads the stored url. A
 * failed open or read is only logged.
 */
package unnamed;

import android.app.Fragment;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Loads an image into a fragment's view: fetched and decoded off the main thread. On failure, or
 * once the fragment has left its activity, the view keeps what it shows.
 */
public class ImageLoader {
    private final Fragment fragment;
    private String url;

    private ImageLoader(Fragment fragment) {
        this.fragment = fragment;
    }

    public static ImageLoader with(Fragment fragment) {
        return new ImageLoader(fragment);
    }

    public ImageLoader load(String url) {
        this.url = url;
        return this;
    }

    public void into(ImageView view) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try (InputStream in = new URL(url).openStream()) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                // A stream that doesn't decode gives null and is dropped with no log.
                if (bitmap != null) {
                    main.post(() -> {
                        // Checked on the main thread when the post runs, not when loading began.
                        if (fragment.isAdded()) {
                            view.setImageBitmap(bitmap);
                        }
                    });
                }
            } catch (IOException e) {
                LogHelper.log("image load failed: " + url);
            }
        }).start();
    }
}
