package frame.jump;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

import frame.app.BaseApplication;

/**
 * Opens screens by jump id: the id is looked up in RouteTable.routes and the activity it names is
 * started with the bundle as extras. Open screens register here under their own id.
 */
public class JumpManager {

    /**
     * Created lazily in getInstance under the class lock.
     */
    private static JumpManager instance;

    /**
     * Open screens by jump id, the most recently shown last.
     */
    private final Map<Integer, JumpIndicator> indicators = new LinkedHashMap<>();

    public static synchronized JumpManager getInstance() {
        if (instance == null) {
            instance = new JumpManager();
        }
        return instance;
    }

    public void register(int id, JumpIndicator indicator) {
        indicators.put(id, indicator);
    }

    /**
     * An id that is not registered is ignored.
     */
    public void remove(int id) {
        indicators.remove(id);
    }

    /**
     * Marks the screen of id as the most recently shown one.
     */
    public void update(int id) {
        // Removing and re-adding moves the entry to the end of the LinkedHashMap order; put alone
        // would keep its old place.
        JumpIndicator indicator = indicators.remove(id);
        if (indicator != null) {
            indicators.put(id, indicator);
        }
    }

    public void clearAll() {
        indicators.clear();
    }

    public void jump(int id, Bundle bundle) {
        jump(id, bundle, null);
    }

    /**
     * @param refer where the jump comes from, put into the extras under "jumpRefer"; may be null
     */
    public void jump(int id, Bundle bundle, JumpRefer refer) {
        if (refer != null) {
            // A bundle is created only when there is a refer to carry.
            bundle = bundle == null ? new Bundle() : bundle;
            bundle.putParcelable("jumpRefer", refer);
        }
        start(id, bundle, 0);
    }

    /**
     * Opens id in a new task that replaces every open screen.
     */
    public void jumpClearTop(int id, Bundle bundle) {
        start(id, bundle, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    }

    /**
     * Opens id and closes the current screen.
     */
    public void jumpAndFinish(int id, Bundle bundle) {
        // Captured before the jump, so the screen finished is the one the jump started from.
        Activity current = BaseApplication.currentActivity;
        jump(id, bundle);
        if (current != null) {
            current.finish();
        }
    }

    /**
     * Returns to the open screen of id, closing the screens above it, or opens it when it is not
     * open.
     */
    public void dispatch(int id, Bundle bundle) {
        // CLEAR_TOP with SINGLE_TOP brings the open instance to the front and hands it the intent
        // instead of creating another; this needs the screen to have registered its id.
        start(id, bundle, indicators.containsKey(id)
                ? Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP : 0);
    }

    /**
     * Closes the current screen.
     */
    public void goBack() {
        if (BaseApplication.currentActivity != null) {
            BaseApplication.currentActivity.finish();
        }
    }

    private void start(int id, Bundle bundle, int flags) {
        // An id with no route is only logged; the caller gets no error.
        Class cls = JumpHelper.getClassById(id);
        if (cls == null) {
            Log.e("JumpManager", "no route for jump id " + id);
            return;
        }
        Context context = BaseApplication.currentActivity;
        // Without a current activity the application context starts it, and starting from a
        // non-activity context needs FLAG_ACTIVITY_NEW_TASK.
        if (context == null) {
            context = BaseApplication.getAppContext();
            flags |= Intent.FLAG_ACTIVITY_NEW_TASK;
        }
        Intent intent = new Intent(context, cls);
        intent.addFlags(flags);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }
}
