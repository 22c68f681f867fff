package frame.jump;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

import frame.app.BaseApplication;

/**
 * helper getting something from RouteTable, with check function
 */
public class JumpHelper {

    /**
     * route to class
     */
    public final static int TYPE_CLASS = 1;

    /**
     * route to id
     */
    public final static int TYPE_ID = 2;

    /**
     * app package name whose activities are looked up
     */
    private static final String APP_PACKAGE = "com.telnetra.announce";

    /**
     * 检查是否可以跳转
     *
     * @return always false
     */
    public static boolean canJump(String packageName, JumpRefer refer) {
        return false;
    }

    /**
     * get first class on the list
     *
     * @param key only checked for null
     * @return the first route's class, or null
     */
    public static Class getFirstClass(String key) {
        // Only the first route is tried, whatever the key is; a null key always yields null.
        Class cls = null;

        if (key != null) {
            int index = 0;

            // Guards against an empty route table; a null table would throw here.
            if (index < RouteTable.routes.length) {
                Route route = RouteTable.routes[index];
                try {
                    cls = Class.forName(route.className);
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
            }
        }

        return cls;
    }

    /**
     * get Class according to id
     *
     * @param id route id
     * @return the class of the first matching route, or null
     */
    public static Class getClassById(int id) {
        Class cls = null;

        // Ids of zero or below are never looked up and give null.
        if (id > 0) {
            Route routes[] = RouteTable.routes;
            for (Route route : routes) {
                if (id == route.id) {
                    try {
                        cls = Class.forName(route.className);
                    } catch (ClassNotFoundException e) {
                        e.printStackTrace();
                    }
                    // Stops at the first route with a matching id, even when its class cannot be
                    // loaded.
                    break;
                }
            }
        }

        return cls;
    }

    /**
     * get Class or id according to class name
     *
     * @param className route name
     * @param type      1 -> class, 2 -> integer
     * @return the class, the id, or null
     */
    public static Object getClassOrId(String className, int type) {
        Object result = null;
        if (TextUtils.isEmpty(className)) {
            return result;
        }

        int id = 0;
        Route routes[] = RouteTable.routes;
        // The loop does not stop at a match, so when several routes share a name, the last
        // loadable one wins.
        for (Route route : routes) {
            String name = route.name;
            if (TextUtils.isEmpty(name)) {
                continue;
            }

            if (name.equals(className)) {
                try {
                    result = Class.forName(route.className);
                    // The id is kept only when the class loads, so a name whose class is missing
                    // reports id 0.
                    id = route.id;
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
            }
        }

        // With TYPE_ID the result is an Integer, 0 when nothing matched; any type other than 1 or
        // 2 gives null.
        if (type == TYPE_CLASS) {
            return result;
        } else if (type == TYPE_ID) {
            return id;
        } else {
            return null;
        }
    }

    /**
     * fill data according to meta
     *
     * @return return valid bundle if data in params is valid with meta data,
     * otherwise return null
     */
    public static Bundle fillBundleFromMap(Bundle bundle, Map<String, String> params, Class cls) {
        // Activities are looked up under APP_PACKAGE rather than the running context's package.
        ComponentName cn = new ComponentName(APP_PACKAGE, cls.getName());
        Bundle metaData = null;
        try {
            //read the activity's meta-data declared in the manifest
            Context ctx = BaseApplication.getAppContext();
            ActivityInfo ai = ctx.getPackageManager().getActivityInfo(cn, PackageManager.GET_META_DATA);
            metaData = ai.metaData;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }

        //check data in params
        if (metaData != null) {
            Set<String> keySet = metaData.keySet();
            Iterator<String> iterator = keySet.iterator();
            while (iterator.hasNext()) {
                String key = iterator.next();
                // Every meta-data key must have a non-empty value in params, or the whole fill is
                // refused; with null params the check is skipped.
                if (params != null && TextUtils.isEmpty(params.get(key))) {
                    return null;
                }
            }
        }

        //fill data
        if (params == null) {
            return bundle;
        }
        for (Map.Entry<String, String> entry : params.entrySet()) {
            bundle.putString(entry.getKey(), entry.getValue());
        }

        return bundle;
    }

    /**
     * fill data according to meta
     *
     * @return return valid bundle if data in json is valid with meta data, otherwise return null
     */
    public static Bundle fillBundleFromJson(Bundle bundle, JSONObject json, Class cls) {
        ComponentName cn = new ComponentName(APP_PACKAGE, cls.getName());
        Bundle metaData = null;
        try {
            //read the activity's meta-data declared in the manifest
            Context ctx = BaseApplication.getAppContext();
            ActivityInfo ai = ctx.getPackageManager().getActivityInfo(cn, PackageManager.GET_META_DATA);
            metaData = ai.metaData;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }

        //check data in json
        if (metaData != null) {
            Set<String> keySet = metaData.keySet();
            Iterator<String> iterator = keySet.iterator();
            while (iterator.hasNext()) {
                String key = iterator.next();
                // optString gives an empty string for absent keys, so a missing key fails the
                // check just like an empty value.
                if (json != null && TextUtils.isEmpty(json.optString(key))) {
                    return null;
                }
            }
        }

        //fill data
        if (json == null) {
            return bundle;
        }
        for (Iterator keys = json.keys(); keys.hasNext(); ) {
            String key = (String) keys.next();
            bundle.putString(key, json.optString(key));
        }

        return bundle;
    }
}
