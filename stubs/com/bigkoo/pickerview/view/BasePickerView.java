// Replacement for Android-PickerView (com.bigkoo.pickerview), written for this project (not the original library).
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.Window;

/** Shows the picker in a bottom dialog and remembers the view it was shown for. */
public abstract class BasePickerView {
    protected final Context context;
    protected View clickView;
    private Dialog dialog;

    protected BasePickerView(Context context) {
        this.context = context;
    }

    /** With a custom header the header's own views confirm and cancel; otherwise the dialog has a title and OK/Cancel. */
    protected void setContentView(View content, View customHeader, String title) {
        // Always a dialog here; the library by default adds the picker to the activity's decor
        // view instead.
        if (customHeader != null) {
            dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(content);
        } else {
            dialog = new AlertDialog.Builder(context).setTitle(title).setView(content)
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface d, int which) {
                            returnData();
                        }
                    }).setNegativeButton(android.R.string.cancel, null).create();
        }
        dialog.getWindow().setGravity(Gravity.BOTTOM);
    }

    /** Hands the current selection and the view passed to show(View) to the listener. */
    public abstract void returnData();

    public void show() {
        show(null);
    }

    public void show(View v) {
        clickView = v;
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
