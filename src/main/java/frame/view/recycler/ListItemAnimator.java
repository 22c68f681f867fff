package frame.view.recycler;

import android.support.v7.widget.DefaultItemAnimator;

/**
 * Row add/remove/move animations of the list (the support library's default ones).
 */
public class ListItemAnimator extends DefaultItemAnimator {
}
