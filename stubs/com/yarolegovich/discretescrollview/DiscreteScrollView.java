// Replacement for DiscreteScrollView (com.yarolegovich.discretescrollview), written for this project (not the original library).
package com.yarolegovich.discretescrollview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import com.yarolegovich.discretescrollview.transform.ScaleTransformer;

/** A horizontal list that comes to rest with one item centred, items scaled by the transformer. */
public class DiscreteScrollView extends RecyclerView {
    private ScaleTransformer transformer;
    private int pendingCentre = NO_POSITION;

    public DiscreteScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView rv, int state) {
                if (state == SCROLL_STATE_IDLE) smoothScrollBy(offsetToCentre(closestToCentre()), 0);
            }

            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                transformItems();
            }
        });
    }

    public void setItemTransformer(ScaleTransformer transformer) {
        this.transformer = transformer;
        transformItems();
    }

    /** The item is centred at the next layout, once its size is known. */
    @Override
    public void scrollToPosition(int position) {
        pendingCentre = position;
        super.scrollToPosition(position);
    }

    @Override
    public void smoothScrollToPosition(int position) {
        View child = getLayoutManager().findViewByPosition(position);
        if (child != null) smoothScrollBy(offsetToCentre(child), 0);
        else super.smoothScrollToPosition(position);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        View centre = pendingCentre == NO_POSITION ? null : getLayoutManager().findViewByPosition(pendingCentre);
        if (centre != null) {
            pendingCentre = NO_POSITION;
            scrollBy(offsetToCentre(centre), 0);
        }
        transformItems();
    }

    /** Pixels to scroll so the child's centre meets the list's; 0 when there is none or the list can't scroll that way. */
    private int offsetToCentre(View child) {
        if (child == null) return 0;
        int dx = (child.getLeft() + child.getRight()) / 2 - getWidth() / 2;
        return dx != 0 && canScrollHorizontally(dx) ? dx : 0;
    }

    private View closestToCentre() {
        View closest = null;
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            if (closest == null || Math.abs(centreDistance(c)) < Math.abs(centreDistance(closest))) closest = c;
        }
        return closest;
    }

    private float centreDistance(View child) {
        return (child.getLeft() + child.getRight()) / 2f - getWidth() / 2f;
    }

    private void transformItems() {
        if (transformer == null) return;
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            if (c.getWidth() > 0) transformer.transformItem(c, centreDistance(c) / c.getWidth());
        }
    }
}
