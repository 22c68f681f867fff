/*
 * One screen's wait dialog. Every show alias goes through showLoading and every dismiss alias
 * through dismissLoading, so at most one dialog is held at a time; showError closes it before the
 * toast.
 */
package com.telnetra.announce.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.widget.Toast;

/**
 * The "please wait" dialog of a screen, and its network-error message. The show and dismiss
 * methods differ only in name, as the screens call them.
 */
public class ProgressHelper {

    /**
     * Used only for the error toast; the dialogs use the activity passed to each show call.
     */
    private final Context context;
    private ProgressDialog dialog;

    public ProgressHelper(Context context) {
        this.context = context;
    }

    public void showLoading(Activity activity, String message) {
        // Closing the old dialog first means repeated show calls replace it instead of stacking.
        dismissLoading();
        // Indeterminate and cancelable by the user, the last two arguments.
        dialog = ProgressDialog.show(activity, null, message, true, true);
    }

    public void showProgress(Activity activity, String message) {
        showLoading(activity, message);
    }

    public void showDialog(Activity activity, String message) {
        showLoading(activity, message);
    }

    public void dismissLoading() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }

    public void dismissProgress() {
        dismissLoading();
    }

    public void dismissDialog() {
        dismissLoading();
    }

    public void dismiss() {
        dismissLoading();
    }

    public void showError() {
        dismissLoading();
        Toast.makeText(context, "当前网络不给力，请稍后再试", Toast.LENGTH_SHORT).show();
    }
}
