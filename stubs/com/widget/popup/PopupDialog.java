// Replacement for the com.widget.popup dialog library, written for this project (not the original library).
package com.widget.popup;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

/** A dialog showing a DialogContent at the builder's gravity, animated in and out. */
public class PopupDialog extends Dialog {
    private final PopupDialogBuilder builder;
    private final FrameLayout frame;
    private boolean dismissing;

    public static PopupDialogBuilder newDialog(Context context) {
        return new PopupDialogBuilder(context);
    }

    PopupDialog(PopupDialogBuilder b) {
        super(b.context, b.style);
        builder = b;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        frame = new FrameLayout(getContext());
        frame.addView(b.content.getView(LayoutInflater.from(getContext()), frame));
        setContentView(frame);
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, b.expanded ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(b.gravity);
        setCancelable(b.cancelable);
        setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface d) {
                if (builder.onCancelListener != null) builder.onCancelListener.onCancel(PopupDialog.this);
            }
        });
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                if (builder.onDismissListener != null) builder.onDismissListener.onDismiss(PopupDialog.this);
            }
        });
    }

    @Override
    public void show() {
        dismissing = false;
        super.show();
        if (builder.inAnimation != 0) frame.startAnimation(AnimationUtils.loadAnimation(getContext(), builder.inAnimation));
        if (builder.dismissDuration > 0) frame.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        }, builder.dismissDuration);
    }

    /** Plays the out animation, then closes; closes at once when the owner activity is finishing. */
    @Override
    public void dismiss() {
        if (dismissing || !isShowing()) return;
        dismissing = true;
        if (builder.outAnimation == 0 || getOwnerActivity() == null || getOwnerActivity().isFinishing()) {
            super.dismiss();
            return;
        }
        Animation out = AnimationUtils.loadAnimation(getContext(), builder.outAnimation);
        out.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation a) {}
            public void onAnimationRepeat(Animation a) {}
            public void onAnimationEnd(Animation a) {
                frame.post(new Runnable() {
                    @Override
                    public void run() {
                        PopupDialog.super.dismiss();
                    }
                });
            }
        });
        frame.startAnimation(out);
    }
}
