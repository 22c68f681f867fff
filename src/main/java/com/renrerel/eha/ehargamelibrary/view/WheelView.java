package com.renrerel.eha.ehargamelibrary.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A slot-machine reel: shows a few of its items around the current one and turns round them
 * endlessly. scroll() turns it by a number of items and reports the item it stops on.
 */
public class WheelView extends LinearLayout {

    public interface OnScrollFinishedListener {
        void onScrollFinished(int index);
    }

    private final List<View> itemViews = new ArrayList<>();
    private int visibleItems = 3;
    private int currentItem;
    private OnScrollFinishedListener scrollFinishedListener;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * The count must stay above zero while the layout has a fixed height, because show() divides
     * that height by it.
     */
    public void setNumberOfVisibleItems(int count) {
        visibleItems = count;
        show(currentItem, 0);
    }

    public void setSlotItems(List<ReelSlot> slots) {
        itemViews.clear();
        for (ReelSlot slot : slots) {
            itemViews.add(slot.getView());
        }
        currentItem = 0;
        show(currentItem, 0);
    }

    public void setScrollFinishedListener(OnScrollFinishedListener listener) {
        scrollFinishedListener = listener;
    }

    /** Turns the reel on by the given number of items over the given time in ms. */
    public void scroll(final int items, int time) {
        final int start = currentItem;
        ValueAnimator animator = ValueAnimator.ofFloat(0, items);
        animator.setDuration(time);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The whole part picks the centre item and the fraction shifts the views up. For
                // example, 3.4 shows item 3 moved up by 0.4 of an item.
                float position = start + (Float) animation.getAnimatedValue();
                show((int) position % itemViews.size(), position - (int) position);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Worked out from the integers rather than the last float, so rounding can never
                // stop the reel one item short.
                currentItem = (start + items) % itemViews.size();
                show(currentItem, 0);
                if (scrollFinishedListener != null) {
                    scrollFinishedListener.onScrollFinished(currentItem);
                }
            }
        });
        animator.start();
    }

    /** Puts the given item in the middle, moved up by a fraction of an item, with its neighbours. */
    private void show(int item, float offset) {
        // Each view may still be attached from the last frame, and adding it again without this
        // removal would throw.
        removeAllViews();
        // One view beyond the visible count, so the item sliding in from below is already there
        // while the reel is offset. For example, 3 visible gives 4 views.
        int count = Math.min(visibleItems + 1, itemViews.size());
        // For example, a fixed 300 px height with 3 visible gives 100 px items. Without a fixed
        // height, WRAP_CONTENT is used and no offset is drawn.
        int itemHeight = getLayoutParams() != null && getLayoutParams().height > 0 ? getLayoutParams().height / visibleItems : LayoutParams.WRAP_CONTENT;
        for (int i = 0; i < count; i++) {
            // Starts visibleItems / 2 above the centre item, and adding the size keeps the index
            // from going negative. For example, item 0, 3 visible, 5 items gives first index (0 -
            // 1 + 5) % 5 = 4.
            View view = itemViews.get((item - visibleItems / 2 + i + itemViews.size()) % itemViews.size());
            addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, itemHeight));
            view.setTranslationY(itemHeight > 0 ? -offset * itemHeight : 0);
        }
    }
}
