/*
 * Shows text as a short toast on the application context, from the main thread.
 */
package unnamed;

import android.widget.Toast;

import com.melrilin.punch.app.App;

public class ToastHelper {
    public static void show(String text) {
        Toast.makeText(App.getContext(), text, Toast.LENGTH_SHORT).show();
    }
}
