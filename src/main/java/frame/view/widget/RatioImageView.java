package frame.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView used for the dynamics images and avatars.
 */
public class RatioImageView extends ImageView {

    /**
     * Adds nothing to ImageView, so it measures and draws like a plain one.
     */
    public RatioImageView(Context context) {
        super(context);
    }

    public RatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
