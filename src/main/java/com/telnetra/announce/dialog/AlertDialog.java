/*
 * Wrapper over the platform AlertDialog.Builder: build() or builder() creates the builder, the
 * setters forward to it and return this for chaining, and show() creates the dialog; wrap turns
 * each View.OnClickListener into the DialogInterface listener the builder needs.
 */
package com.telnetra.announce.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/**
 * Two-button message dialog with a chained setup:
 * new AlertDialog(ctx).build().setTitle(..).setMessage(..).setPositiveButton(..).show().
 * A button runs its listener (given the button view) and closes the dialog.
 */
public class AlertDialog {

    private final Context context;
    private android.app.AlertDialog.Builder builder;

    public AlertDialog(Context context) {
        this.context = context;
    }

    /**
     * Must be called before any setter or show, because builder is null until then.
     */
    public AlertDialog build() {
        builder = new android.app.AlertDialog.Builder(context);
        return this;
    }

    public AlertDialog builder() {
        return build();
    }

    public AlertDialog setTitle(String title) {
        builder.setTitle(title);
        return this;
    }

    public AlertDialog setMessage(String message) {
        builder.setMessage(message);
        return this;
    }

    public AlertDialog setMsg(String message) {
        return setMessage(message);
    }

    public AlertDialog setPositiveButton(String text, View.OnClickListener listener) {
        builder.setPositiveButton(text, wrap(listener));
        return this;
    }

    public AlertDialog setNegativeButton(String text, View.OnClickListener listener) {
        builder.setNegativeButton(text, wrap(listener));
        return this;
    }

    /**
     * Each call creates and shows a new dialog from the same builder.
     */
    public void show() {
        builder.show();
    }

    private static DialogInterface.OnClickListener wrap(final View.OnClickListener listener) {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (listener != null) {
                    // The platform passes which as BUTTON_POSITIVE or BUTTON_NEGATIVE, and
                    // getButton maps it back to the button view given to the listener.
                    listener.onClick(((android.app.AlertDialog) dialog).getButton(which));
                }
            }
        };
    }
}
