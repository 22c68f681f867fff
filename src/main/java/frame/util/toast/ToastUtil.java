/*
 * Shows a message as a short toast, either from text or from a string resource that is looked up
 * first. Both go through BaseApplication.getAppContext().
 */
package frame.util.toast;

import android.widget.Toast;

import frame.app.BaseApplication;

/**
 * Short toasts on the application context.
 */
public class ToastUtil {

    public static void show(String message) {
        Toast.makeText(BaseApplication.getAppContext(), message, Toast.LENGTH_SHORT).show();
    }

    public static void show(int resId) {
        show(BaseApplication.getAppContext().getString(resId));
    }
}
