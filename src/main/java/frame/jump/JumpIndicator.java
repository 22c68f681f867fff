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
     * get tabs number in this indicator
     */
    int getTabCount();

    /**
     * get index of the current tab
     */
    int getCurrentIndex();
    
    
    /**
     * 设置要选中的Tab
     * @param index index of the tab to select
     */
    public void setCurrentIndex(int index);

    /**
     * get view of this indicator
     */
    View getIndicatorView();

    /**
     * get max tabs number in this indicator
     */
    int getMaxTabCount();
}
