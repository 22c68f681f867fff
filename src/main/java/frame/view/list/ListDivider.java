/*
 * Gives every cell the same inset on all four sides, so neighboring cells sit twice that apart,
 * about 10dp.
 */
package frame.view.list;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Even 5dp spacing around every cell of a grid.
 */
public class ListDivider extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Truncated rather than rounded; density 2.75 gives 13.75, so 13px.
        int space = (int) (5 * view.getResources().getDisplayMetrics().density);
        outRect.set(space, space, space, space);
    }
}
