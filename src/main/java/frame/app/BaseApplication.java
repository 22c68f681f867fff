/*
 * Application base that creates the shared AppConfig in onCreate and then runs the subclass hook
 * initApp. It also keeps static activity state: a table of live activities filled by
 * BaseActivity's onCreate and onDestroy, and the most recently resumed BaseActivity.
 * finishAllActivities finishes every registered activity and empties both.
 */
package frame.app;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.StrictMode;
import android.support.multidex.MultiDexApplication;

import frame.activity.BaseActivity;
import frame.config.AppConfig;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 * 应用程序基类
 */
public abstract class BaseApplication extends MultiDexApplication {
    // 活动堆
    public static Hashtable<Activity, Activity> activities = new Hashtable<Activity, Activity>();

    /**
     * Assigned in onCreate, so getAppContext works only after the application has been created.
     */
    public static AppConfig appHelper;
    // 当前栈顶activity
    public static BaseActivity currentActivity;

    @Override
    public void onCreate() {
        super.onCreate();
        appHelper = new AppConfig();
        // Initialised before initApp so subclass setup can already rely on appHelper and
        // getAppContext.
        appHelper.init(this);

        initApp();
    }

    /**
     * 子类初始化
     */
    public abstract void initApp();

    public static Context getAppContext() {
        return appHelper.getApplication();
    }

    private void setupStrictMode() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
                    .detectAll().penaltyLog().penaltyDeath().build());
        }
    }

    public static void finishAllActivities() {
        // Finishes each entry before clearing the table, and also drops currentActivity so no
        // finished activity stays referenced.
        Enumeration<Activity> elements = activities.elements();
        while (elements.hasMoreElements()) {
            elements.nextElement().finish();
        }
        activities.clear();
        currentActivity = null;
    }

    public static void addActivity(Activity activity) {
        activities.put(activity, activity);
    }

    public static void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public static void exitApp() {
        System.exit(0);
    }

    /**
     * 获取文件路径
     */
    public String getFilesPath() {
        return getFilesDir().getAbsolutePath();
    }

    /**
     * 获取缓存路径
     */
    public String getCachePath() {
        return getCacheDir().getAbsolutePath();
    }

}
