/*
 * A loading dialog with an optional message that shrinks and fades before it closes. The
 * constructors apply the loading style and, when back is true, make cancelling the dialog call
 * JumpManager.goBack. onCreate inflates the layout and caches the message and main views, which
 * setMessage and dismiss depend on.
 */
package frame.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.telnetra.announce.R;

import frame.jump.JumpManager;

public class LoadingDialog2 extends DialogBase {

    private TextView messageView;
    private View mainLayout;
    private AnimatorSet dismissAnimator;

    public LoadingDialog2(Activity context) {
        // Defaults to no navigation when the dialog is cancelled.
        this(context, false);
    }

    public LoadingDialog2(Activity context, boolean back) {
        super(context, R.style.App_CommonLoadingDialog);
        if (back) {
            // Dialog.cancel also calls dismiss, so a cancel runs this listener and then the
            // animated dismiss below.
            setOnCancelListener(new OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    JumpManager.getInstance().goBack();
                }
            });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_loading_dialog_layout);
        messageView = (TextView) findViewById(R.id.tv_loading_dialog_msg);
        mainLayout = findViewById(R.id.ll_common_loading_dialog_main_layout);
    }

    public void setMessage(String msg) {
        // Before onCreate the view is null, so the text is dropped rather than kept for later.
        if (messageView != null) {
            messageView.setText(msg);
        }
    }

    @Override
    public void dismiss() {
        // Animator is built once and reused; before onCreate there is no layout to animate, so
        // the dialog closes at once.
        if (mainLayout == null) {
            super.dismiss();
            return;
        }
        if (dismissAnimator == null) {
            // Scale and alpha each go from 1.0 to 0.8, all together over 400 ms, and then
            // onAnimationEnd performs the real dismiss.
            ObjectAnimator scaleXAnimation = ObjectAnimator.ofFloat(mainLayout, "scaleX", 1.0f, 0.8f);
            ObjectAnimator scaleYAnimation = ObjectAnimator.ofFloat(mainLayout, "scaleY", 1.0f, 0.8f);
            ObjectAnimator transparentAnimation = ObjectAnimator.ofFloat(mainLayout, "alpha", 1.0f, 0.8f);
            dismissAnimator = new AnimatorSet();
            dismissAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    mainLayout.clearAnimation();
                    // The qualified super call bypasses this override; calling dismiss() here
                    // would start the animation again.
                    LoadingDialog2.super.dismiss();
                }
            });
            dismissAnimator.playTogether(scaleXAnimation, scaleYAnimation, transparentAnimation);
            dismissAnimator.setDuration(400);
        }
        dismissAnimator.start();
    }
}
