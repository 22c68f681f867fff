package frame.util.flags;

/**
 * Build switches.
 */
public class FeatureFlags {
    /**
     * When set, ApiEnvConfig reads the environment chosen on the debug board from CacheStore;
     * off, the online environment is used.
     */
    public static boolean cacheEnabled = false;
}
