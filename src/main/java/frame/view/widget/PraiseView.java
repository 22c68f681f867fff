package frame.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

/**
 * Like toggle: a tap flips the checked state and tells the listener; setChecked from code does
 * not.
 */
public class PraiseView extends CheckBox {

    private OnPraisCheckedListener listener;

    public PraiseView(Context context) {
        super(context);
    }

    public PraiseView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnPraisCheckedListener(OnPraisCheckedListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean performClick() {
        // super toggles the checked state first, so the listener reads the new state. setChecked
        // from code does not pass through here and never reaches the listener.
        boolean handled = super.performClick();
        if (listener != null) {
            listener.onCheckedChanged(isChecked());
        }
        return handled;
    }

    public interface OnPraisCheckedListener {
        void onCheckedChanged(boolean isChecked);
    }

    /**
     * Same listener under the name the list adapter uses.
     */
    public interface OnPraiseCheckedListener extends OnPraisCheckedListener {
        /**
         * Implementers supply only this method; the default onCheckedChanged forwards to it.
         */
        void onPraiseChecked(boolean checked);

        @Override
        default void onCheckedChanged(boolean isChecked) {
            onPraiseChecked(isChecked);
        }
    }
}
