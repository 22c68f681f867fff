package com.telnetra.announce.base.view;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * Material pull-to-refresh frame around one list. Pulling down past the start distance calls the
 * OnRefreshListener (setOnRefreshListener); refreshComplete() hides the spinner. Loading more at the
 * bottom is the list's job; this frame only keeps whether it is enabled.
 */
public class PtrMaterialFrameLayout extends SwipeRefreshLayout {

    private final int touchSlop;
    private boolean loadMoreEnable;
    private boolean disableWhenHorizontalMove;
    private float downX;
    private float downY;
    private boolean horizontalMove;
    private OnRefreshListener refreshListener;

    public PtrMaterialFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Pixel distance a finger must move before the move counts as a drag.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void refreshComplete() {
        setRefreshing(false);
    }

    @Override
    public void setOnRefreshListener(OnRefreshListener listener) {
        super.setOnRefreshListener(listener);
        // Kept because SwipeRefreshLayout does not call the listener when setRefreshing(true)
        // comes from code; setStartRefresh calls it itself.
        refreshListener = listener;
    }

    /**
     * Pull distance, in pixels, that starts a refresh; then starts one, as such a pull would, once
     * the screen is up.
     */
    public void setStartRefresh(int distance) {
        setDistanceToTriggerSync(distance);
        setRefreshing(true);
        // Posted so the listener runs after the current pass, once the frame is attached.
        post(new Runnable() {
            @Override
            public void run() {
                if (refreshListener != null) refreshListener.onRefresh();
            }
        });
    }

    /**
     * These three setters all switch the same enabled flag; disabled, the frame takes no pull at
     * all.
     */
    public void setRefreshEnabled(boolean enabled) {
        setEnabled(enabled);
    }

    public void setPtrEnabled(boolean enabled) {
        setEnabled(enabled);
    }

    public void setPullEnabled(boolean enabled) {
        setEnabled(enabled);
    }

    /**
     * Only stored; this frame never acts on it.
     */
    public void setLoadMoreEnable(boolean loadMoreEnable) {
        this.loadMoreEnable = loadMoreEnable;
    }

    public boolean isLoadMoreEnable() {
        return loadMoreEnable;
    }

    /**
     * Leaves a mostly sideways drag (e.g. a pager inside the list) to the children.
     */
    public void disableWhenHorizontalMove(boolean disable) {
        disableWhenHorizontalMove = disable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (disableWhenHorizontalMove) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = ev.getX();
                    downY = ev.getY();
                    // Each gesture starts undecided.
                    horizontalMove = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    float dx = Math.abs(ev.getX() - downX);
                    // Sideways once the horizontal move passes the slop and exceeds the vertical
                    // one, e.g. slop 8, dx 20, dy 5. It stays sideways until the next down.
                    if (horizontalMove || (dx > touchSlop && dx > Math.abs(ev.getY() - downY))) {
                        horizontalMove = true;
                        // Not intercepting leaves the rest of the gesture to the child.
                        return false;
                    }
                    break;
            }
        }
        return super.onInterceptTouchEvent(ev);
    }
}
