/*
 * onInterceptTouchEvent records downY on ACTION_DOWN. Once a move passes the touch slop in a
 * direction the mode allows, with the child at that edge, it sets pull and takes the gesture from
 * the child. onTouchEvent then updates the indicator text on each move. On ACTION_UP past
 * triggerDistance it sets refreshing and calls the listener once. While refreshing is true both
 * handlers return false, so touches reach the child until onRefreshComplete clears it. Subclasses
 * supply the child view, the two edge checks and the indicator.
 */
package com.telnetra.library.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * Wraps a scrolling view T. Pulling it down at its start or up at its end, as far as the mode
 * allows, and letting go past the trigger distance starts a refresh: the listener is told, an
 * indicator shows until onRefreshComplete.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public enum Mode {
        DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH;

        boolean canPullStart() {
            return this == PULL_FROM_START || this == BOTH;
        }

        boolean canPullEnd() {
            return this == PULL_FROM_END || this == BOTH;
        }
    }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    private final T refreshableView;
    private final int touchSlop;
    /**
     * 60 dp in pixels, so 120 px on a screen of density 2.0.
     */
    private final float triggerDistance;
    private Mode mode = Mode.PULL_FROM_START;
    private OnRefreshListener2<T> refreshListener;
    private boolean refreshing;
    /**
     * Set on ACTION_DOWN by either handler. Every pull distance is measured from it.
     */
    private float downY;
    /** 1 while pulling down from the start, -1 while pulling up from the end, else 0. */
    private int pull;

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = 60 * getResources().getDisplayMetrics().density;
        // Called from this constructor before any subclass field initializers have run, so
        // createRefreshableView cannot rely on subclass fields.
        refreshableView = createRefreshableView(context, attrs);
        addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    protected abstract boolean isReadyForPullStart();

    protected abstract boolean isReadyForPullEnd();

    /**
     * Shows text in the start or end indicator; null text hides both.
     */
    protected abstract void showIndicator(boolean start, String text);

    public T getRefreshableView() {
        return refreshableView;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public void setOnRefreshListener(OnRefreshListener2<T> listener) {
        refreshListener = listener;
    }

    public void onRefreshComplete() {
        // Hides both indicators and lets both touch handlers act again.
        refreshing = false;
        showIndicator(true, null);
    }

    private void checkPull(float dy) {
        // Example: with a 16 px slop, pull-from-start allowed and the child at its top, dy 20 sets
        // pull to 1. Any dy from -16 to 16 leaves pull at 0, so later moves check again.
        if (dy > touchSlop && mode.canPullStart() && isReadyForPullStart()) {
            pull = 1;
        } else if (dy < -touchSlop && mode.canPullEnd() && isReadyForPullEnd()) {
            pull = -1;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (refreshing || mode == Mode.DISABLED) {
            return false;
        }
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            pull = 0;
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE && pull == 0) {
            checkPull(ev.getY() - downY);
        }
        // Returning true hands the rest of the gesture to onTouchEvent, and the child gets
        // ACTION_CANCEL.
        return pull != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (refreshing || mode == Mode.DISABLED) {
            return false;
        }
        // Multiplying by pull makes the distance positive in the pull direction: pulling up 100 px
        // from the end gives (-100)·(-1) = 100. With pull at 0 it is 0, so no release can trigger.
        float distance = (ev.getY() - downY) * pull;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pull = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (pull == 0) {
                    checkPull(ev.getY() - downY);
                } else {
                    // Past the trigger the release text shows. Short of it, the text depends on
                    // direction.
                    showIndicator(pull > 0, distance >= triggerDistance ? "松开刷新" : pull > 0 ? "下拉刷新" : "上拉加载更多");
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Only ACTION_UP starts a refresh. ACTION_CANCEL past the trigger just hides the
                // indicator.
                if (pull != 0 && distance >= triggerDistance && ev.getAction() == MotionEvent.ACTION_UP) {
                    // Set before the listener runs, so a listener that calls onRefreshComplete at
                    // once leaves the state cleared.
                    refreshing = true;
                    showIndicator(pull > 0, "正在加载...");
                    if (refreshListener != null) {
                        if (pull > 0) {
                            refreshListener.onPullDownToRefresh(this);
                        } else {
                            refreshListener.onPullUpToRefresh(this);
                        }
                    }
                } else {
                    showIndicator(true, null);
                }
                pull = 0;
                break;
        }
        // Consumes every event that gets this far, including an ACTION_DOWN no child took.
        return true;
    }
}
