// Replacement for the com.widget.popup dialog library, written for this project (not the original library).
package com.widget.popup;

import android.content.Context;
import android.view.Gravity;

import frame.dialog.DialogCallback;

public class PopupDialogBuilder {
    final Context context;
    DialogContent content;
    int gravity = Gravity.BOTTOM, inAnimation, outAnimation, style, dismissDuration;
    boolean cancelable = true, expanded;
    DialogCallback callback;
    OnDialogCancelListener onCancelListener;
    OnDialogDismissListener onDismissListener;

    PopupDialogBuilder(Context context) {
        this.context = context;
    }

    public PopupDialogBuilder setContent(DialogContent content) { this.content = content; return this; }

    public PopupDialogBuilder setGravity(int gravity) { this.gravity = gravity; return this; }

    public PopupDialogBuilder setInAnimation(int animRes) { inAnimation = animRes; return this; }

    public PopupDialogBuilder setOutAnimation(int animRes) { outAnimation = animRes; return this; }

    public PopupDialogBuilder setCancelable(boolean cancelable) { this.cancelable = cancelable; return this; }

    /** Expanded dialogs fill the screen's height; others wrap their content. */
    public PopupDialogBuilder setExpanded(boolean expanded) { this.expanded = expanded; return this; }

    /** Theme of the dialog window; 0 is the default dialog theme. */
    public PopupDialogBuilder setStyle(int style) { this.style = style; return this; }

    public PopupDialogBuilder setCallback(DialogCallback callback) { this.callback = callback; return this; }

    /** Milliseconds after show() when the dialog dismisses itself; 0 keeps it up. */
    public PopupDialogBuilder setDismissDuration(int millis) { dismissDuration = millis; return this; }

    public PopupDialogBuilder setOnCancelListener(OnDialogCancelListener listener) { onCancelListener = listener; return this; }

    public PopupDialogBuilder setOnDismissListener(OnDialogDismissListener listener) { onDismissListener = listener; return this; }

    public PopupDialog create() {
        return new PopupDialog(this);
    }
}
