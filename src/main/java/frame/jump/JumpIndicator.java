package frame.jump;

import android.view.View;

public interface JumpIndicator {
    /**
     * jump mode constants
     */
    final class JumpMode {
        /**
         * MODE_NORMAL and MODE_REPLACE are the only jump mode values defined here.
         */
        public static final int MODE_NORMAL = 0;
        public static final int MODE_REPLACE = 1;
    }

    /**
     * get the jump id of this screen
     */
    int getJumpId();

    /**
     * get the jump mode of this screen, one of JumpMode
     */
    int getJumpMode();
    
    
    /**
     * set the jump mode of this screen
     * @param mode one of JumpMode
     */
    public void setJumpMode(int mode);

    /**
     * get view of this indicator
     */
    View getIndicatorView();

    /**
     * get the route status of this screen
     */
    int getJumpStatus();
}
