/*
 * Arranges adapter-made views left to right, starting a new row when the next one would pass the
 * right edge, and keeps a checked state per position. setAdapter builds one child per adapter item
 * and listens for data changes, which rebuild every child and clear all checks. A tap flips the
 * tapped position, updates every child's selected state and reports the full checked list to the
 * listener. onMeasure and onLayout use the same wrap rule and gap, so they must change together.
 */
package com.telnetra.announce.flow;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays its adapter's tags out in rows that wrap like text. Check mode 0: tags are not checkable;
 * 1: one tag at a time; 2: any number. A checked tag is shown selected.
 */
public class FlowTagLayout extends ViewGroup {

    public static final int FLOW_TAG_CHECKED_NONE = 0;
    public static final int FLOW_TAG_CHECKED_SINGLE = 1;
    public static final int FLOW_TAG_CHECKED_MULTI = 2;

    /**
     * Gap in pixels, used both between tags in a row and between rows.
     */
    private final int spacing;
    /**
     * Keyed by adapter position, which equals child index because reloadTags adds children in
     * adapter order.
     */
    private final SparseBooleanArray checked = new SparseBooleanArray();
    private ListAdapter adapter;
    private int tagCheckMode = FLOW_TAG_CHECKED_NONE;
    private OnTagSelectListener onTagSelectListener;

    /**
     * Any notifyDataSetChanged on the adapter rebuilds all tags, which also drops every checked
     * state.
     */
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            reloadTags();
        }
    };

    public FlowTagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 8dp converted to pixels; at density 2.0 this gives 16px.
        spacing = (int) (8 * context.getResources().getDisplayMetrics().density);
    }

    /**
     * Takes effect on the next tap; switching modes does not clear tags already checked.
     */
    public void setTagCheckedMode(int tagCheckMode) {
        this.tagCheckMode = tagCheckMode;
    }

    public void setOnTagSelectListener(OnTagSelectListener onTagSelectListener) {
        this.onTagSelectListener = onTagSelectListener;
    }

    public ListAdapter getAdapter() {
        return adapter;
    }

    /**
     * Unregistering first stops the old adapter from rebuilding this layout later; the new adapter
     * must not be null, since it is registered without a check.
     */
    public void setAdapter(ListAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        adapter.registerDataSetObserver(observer);
        reloadTags();
    }

    /**
     * Throws away all children and asks the adapter for fresh views with no convertView, so
     * nothing is reused and every check is lost.
     */
    private void reloadTags() {
        removeAllViews();
        checked.clear();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Copied into a final local so each click listener keeps its own position.
            final int position = i;
            // The click listener set below replaces any the adapter put on the view.
            View tag = adapter.getView(i, null, this);
            tag.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTagClick(position);
                }
            });
            addView(tag);
        }
    }

    private void onTagClick(int position) {
        if (tagCheckMode == FLOW_TAG_CHECKED_NONE) {
            return;
        }
        // Toggle: tapping a checked tag unchecks it, in single mode too.
        boolean check = !checked.get(position);
        if (tagCheckMode == FLOW_TAG_CHECKED_SINGLE) {
            // Clearing before storing keeps at most one check in single mode; with position 1
            // checked, tapping 3 leaves only 3 checked.
            checked.clear();
        }
        checked.put(position, check);
        List<Integer> selected = new ArrayList<>();
        // Walks every child rather than only the tapped one, because single mode may have
        // unchecked another; the list comes out in ascending position order.
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(checked.get(i));
            if (checked.get(i)) {
                selected.add(i);
            }
        }
        if (onTagSelectListener != null) {
            // Called on every tap in a checkable mode, also when the tap left nothing checked, in
            // which case the list is empty.
            onTagSelectListener.onItemSelect(this, selected);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width a row may fill inside the horizontal padding.
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            // With no width limit every tag fits on one row.
            maxWidth = Integer.MAX_VALUE;
        }
        int lineWidth = 0, lineHeight = 0, usedWidth = 0, height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // measureChild subtracts this layout's padding from the parent's specs before
            // measuring each tag.
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            // Wraps only when the row already holds a tag, so a tag wider than maxWidth still gets
            // a row to itself. Example: maxWidth 300, spacing 16, row at 250, next tag 40: 250 +
            // 16 + 40 = 306 > 300, so the tag opens a new row.
            if (lineWidth > 0 && lineWidth + spacing + w > maxWidth) {
                height += lineHeight + spacing;
                lineWidth = 0;
                lineHeight = 0;
            }
            // The gap is added only between tags, never before the first tag of a row.
            lineWidth += (lineWidth > 0 ? spacing : 0) + w;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
            // Widest row seen so far; resolveSize then fits it to the parent's limits.
            usedWidth = Math.max(usedWidth, lineWidth);
        }
        // Adds the last row, which the loop never closes, plus the vertical padding.
        height += lineHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(usedWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Right limit in local coordinates, inside the right padding.
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft(), y = getPaddingTop(), lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            // Same rule as onMeasure, tested on x + w against the padded right edge; x already
            // includes the gap because it advanced by w + spacing, so both methods wrap at the
            // same tag when the laid-out width equals the measured one.
            if (x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                y += lineHeight + spacing;
                lineHeight = 0;
            }
            // Tags are top-aligned within a row; a shorter tag is not centred against a taller
            // neighbour.
            child.layout(x, y, x + w, y + child.getMeasuredHeight());
            x += w + spacing;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
    }
}
