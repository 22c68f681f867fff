/*
 * Reserves room for the divider after each item in getItemOffsets, then paints the divider into
 * that room in onDraw, so items are pushed apart rather than drawn over. Any orientation other
 * than LinearLayoutManager.VERTICAL is treated as horizontal.
 */
package frame.view.list;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws the divider drawable below each row (VERTICAL) or right of each cell (HORIZONTAL).
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    private final int orientation;
    private final Drawable divider;

    public DividerItemDecoration(Context context, int orientation, Drawable divider) {
        this.orientation = orientation;
        this.divider = divider;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (orientation == LinearLayoutManager.VERTICAL) {
            // Every item gets the offset, the last included, so the list ends with one divider's
            // worth of space.
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (orientation == LinearLayoutManager.VERTICAL) {
                // Bounds start at the child's bottom edge, inside the space reserved above, and
                // span the child's width.
                divider.setBounds(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + divider.getIntrinsicHeight());
            } else {
                divider.setBounds(child.getRight(), child.getTop(), child.getRight() + divider.getIntrinsicWidth(), child.getBottom());
            }
            divider.draw(c);
        }
    }
}
