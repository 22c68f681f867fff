/*
 * Exposes the list package's divider decoration in this package, passing context, orientation and
 * drawable straight to its constructor.
 */
package frame.view.recycler;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * {@link frame.view.list.DividerItemDecoration} under this package's name.
 */
public class DividerItemDecoration extends frame.view.list.DividerItemDecoration {

    public DividerItemDecoration(Context context, int orientation, Drawable divider) {
        super(context, orientation, divider);
    }
}
