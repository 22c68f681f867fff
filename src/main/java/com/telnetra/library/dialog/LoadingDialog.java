package com.telnetra.library.dialog;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * A spinner with a message over the screen until dismissed.
 */
public class LoadingDialog {
    private ProgressDialog dialog;

    public void show(Context context, String message) {
        // Any earlier dialog is closed first, so only one shows at a time.
        dismiss();
        dialog = ProgressDialog.show(context, null, message);
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
