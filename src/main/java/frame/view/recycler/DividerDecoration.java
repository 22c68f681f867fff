package frame.view.recycler;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * The divider ({@link frame.view.list.DividerItemDecoration}) under the name its screen uses.
 */
public class DividerDecoration extends frame.view.list.DividerItemDecoration {

    /**
     * Passes all three arguments through unchanged and adds no behaviour.
     */
    public DividerDecoration(Context context, int orientation, Drawable divider) {
        super(context, orientation, divider);
    }
}
