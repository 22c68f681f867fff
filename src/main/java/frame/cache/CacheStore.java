package frame.cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;

import frame.app.BaseApplication;

/**
 * Small persistent key-value cache in SharedPreferences; values other than strings are kept as
 * JSON.
 */
public class CacheStore {

    private static SharedPreferences prefs() {
        // Looked up on each call; private to the app.
        return BaseApplication.getAppContext().getSharedPreferences("cache_store", Context.MODE_PRIVATE);
    }

    public static void put(String key, String value) {
        // apply writes to disk in the background, but a following get already sees the new value.
        prefs().edit().putString(key, value).apply();
    }

    /**
     * @return the stored value as cls, or null when nothing is stored under key
     */
    public static Object get(String key, Class cls) {
        String value = prefs().getString(key, null);
        // put only stores strings, so other types must be stored as JSON text by the caller.
        if (value == null || cls == String.class) {
            return value;
        }
        // The stored text must be JSON matching cls, e.g. {"a":1} for a class with a field a.
        return JSON.parseObject(value, cls);
    }
}
