/*
 * Every GET runs on a shared pool: the query is built from the params and the whole body is read
 * into memory. Then exactly one callback method is posted to the main looper.
 */
package unnamed;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Plain HTTP: a request runs off the main thread and its callback runs on the main thread.
 */
public class HttpClient {
    private static final HttpClient instance = new HttpClient();
    /**
     * A cached pool starts a thread when all are busy and reuses idle ones, so requests don't
     * queue behind each other.
     */
    private final ExecutorService executor = Executors.newCachedThreadPool();

    public interface HttpCallback<T> {
        void onFailure(Exception ex);

        void onSuccess(boolean success, T data);
    }

    public static HttpClient getInstance() {
        return instance;
    }

    /** A GET of the url with the params as its query; an answer other than 2xx is a failure. */
    public void get(String url, HashMap<String, String> params, HttpCallback<String> callback) {
        Handler main = new Handler(Looper.getMainLooper());
        executor.execute(() -> {
            try {
                // Uri.Builder percent-encodes keys and values; a value x y goes on as x%20y.
                Uri.Builder uri = Uri.parse(url).buildUpon();
                if (params != null) {
                    for (Map.Entry<String, String> param : params.entrySet()) {
                        uri.appendQueryParameter(param.getKey(), param.getValue());
                    }
                }
                HttpURLConnection connection = (HttpURLConnection) new URL(uri.build().toString()).openConnection();
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(10000);
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                // For a 4xx or 5xx status getInputStream throws IOException, which the catch turns
                // into onFailure.
                try (InputStream in = connection.getInputStream()) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        body.write(buffer, 0, n);
                    }
                }
                // The flag is always true here; the body is decoded with the platform default
                // charset.
                main.post(() -> callback.onSuccess(true, body.toString()));
            } catch (IOException | RuntimeException e) {
                // Runtime errors are caught too, so they still reach the callback.
                main.post(() -> callback.onFailure(e));
            }
        });
    }
}
