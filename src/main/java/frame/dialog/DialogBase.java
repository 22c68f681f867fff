package frame.dialog;

import android.app.Activity;
import android.app.Dialog;

/**
 * Base of the frame's plain dialogs, always owned by an activity.
 */
public class DialogBase extends Dialog {

    public DialogBase(Activity context) {
        super(context);
    }

    /**
     * theme is a style resource id, passed to Dialog unchanged.
     */
    public DialogBase(Activity context, int theme) {
        super(context, theme);
    }
}
