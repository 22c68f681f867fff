// Replacement for me.imid.swipebacklayout, written for this project (not the original library).
package me.imid.swipebacklayout.lib;

import android.app.Activity;

public class Utils {
    /** Makes the activity's window translucent so the one below shows while it slides away; like the original, a platform refusal is ignored. */
    public static void convertActivityToTranslucent(Activity activity) {
        try {
            activity.setTranslucent(true);
        } catch (RuntimeException ignored) {
        }
    }
}
