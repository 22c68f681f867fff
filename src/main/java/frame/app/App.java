package frame.app;

import android.content.Context;

/**
 * Static access to the running application and its server settings.
 */
public class App {

    /**
     * One shared instance for the whole app.
     */
    public static final ServerConfig serverConfig = new ServerConfig();

    public static Context getContext() {
        return BaseApplication.getAppContext();
    }

    public static class ServerConfig {
        /**
         * The API host ApiEnvConfig chose when the application started.
         */
        public String getBaseUrl() {
            // Read on each call, not cached here.
            return BaseApplication.appHelper.getBaseUrl();
        }
    }
}
