// Replacement for me.imid.swipebacklayout, written for this project (not the original library).
package me.imid.swipebacklayout.lib;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Wraps the activity's decor content; a drag from the left edge slides the content right, and a
 * drag past a third of the width finishes the activity.
 */
public class SwipeBackLayout extends FrameLayout {
    private final int edgeSize = (int) (20 * getResources().getDisplayMetrics().density);
    private final int touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    private Activity activity;
    private View content;
    private boolean enableGesture = true, tracking;
    private float downX;

    public SwipeBackLayout(Context context) {
        super(context);
    }

    public void attachToActivity(Activity activity) {
        this.activity = activity;
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        content = decor.getChildAt(0);
        decor.removeView(content);
        addView(content);
        decor.addView(this);
    }

    public void setEnableGesture(boolean enable) {
        enableGesture = enable;
    }

    /** Slides the content out to the right, then finishes the activity without a window animation. */
    public void scrollToFinishActivity() {
        content.animate().translationX(getWidth()).setDuration(200).withEndAction(new Runnable() {
            @Override
            public void run() {
                // Unlike the library, which calls finish only when the activity is not already
                // finishing, this end action finishes it with no such check.
                activity.finish();
                activity.overridePendingTransition(0, 0);
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!enableGesture || content == null) return false;
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            tracking = downX < edgeSize;
        }
        return tracking && ev.getActionMasked() == MotionEvent.ACTION_MOVE && ev.getX() - downX > touchSlop;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!tracking) return super.onTouchEvent(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                content.setTranslationX(Math.max(0, ev.getX() - downX));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                tracking = false;
                // A drag released past a third of the width finishes here, while the library's
                // default threshold is 0.3 of the width.
                if (content.getTranslationX() > getWidth() / 3f) {
                    Utils.convertActivityToTranslucent(activity);
                    scrollToFinishActivity();
                } else {
                    content.animate().translationX(0).setDuration(200);
                }
                break;
        }
        return true;
    }
}
