/*
 * Holds process-wide settings: the Application, hosts, channel, flags, screen metrics and a cache
 * directory resolved on first use. init stores the Application and then runs the ScreenConfig and
 * ApiEnvConfig constructors only for their side effects, which fill screen and host values through
 * BaseApplication.appHelper. getCacheDir needs the Application to be set, by init or
 * setApplication, before its first call.
 */
package frame.config;

import android.app.Application;
import android.os.Environment;

/**
 * 全局配置
 */
public class AppConfig
{
	private Application application;

	private String cacheDir;

	/**
	 * Placeholder host used until setBaseUrl is called.
	 */
	private String baseUrl = "http://test-api.example";

	/**
	 * Host of the H5 pages, chosen apart from the API host by ApiEnvConfig.
	 */
	private String h5BaseUrl;

	private boolean logEnabled;

	private boolean debugMode;

	private String channel;

	private boolean tracking;

    /**
     * Zero until setDensity runs, which ScreenConfig does from the display metrics.
     */
    private float density = 0.0f;

    /**
     * Defaults of 480 by 800 hold until screen metrics are written; ScreenConfig stores the
     * shorter side as the width.
     */
    private int screenWidth = 480;

    private int screenHeight = 800;

    private int actionBarHeight = 0;


    private String osVersion;

	public void init( Application application )
	{
		this.application = application;
        new ScreenConfig();
        new ApiEnvConfig();

	}

	public String getBaseUrl()
	{
		return baseUrl;
	}

	public void setBaseUrl( String host )
	{
		baseUrl = host;
	}

	public void setH5BaseUrl( String host )
	{
		h5BaseUrl = host;
	}

	public boolean isLogEnabled()
    {
		return logEnabled;
	}

	public void setLogEnabled( boolean logEnabled )
	{
		this.logEnabled = logEnabled;
	}

	public boolean isDebugMode()
	{
		return debugMode;
	}

	public void setDebugMode( boolean debugMode )
	{
		this.debugMode = debugMode;
	}

	public String getChannel()
	{
		return channel;
	}

	public void setChannel( String channel )
	{
		this.channel = channel;
	}

	public boolean isTracking()
	{
		return tracking;
	}

	public void setTracking( boolean tracking )
	{
		this.tracking = tracking;
	}

    public int getActionBarHeight() {
        return actionBarHeight;
    }

    public void setActionBarHeight(int actionBarHeight) {
        this.actionBarHeight = actionBarHeight;
    }

    public int getScreenHeight() {
        return screenHeight;
    }

    public void setScreenHeight(int screenHeight) {
        this.screenHeight = screenHeight;
    }

    public int getScreenWidth() {
        return screenWidth;
    }

    public void setScreenWidth(int screenWidth) {
        this.screenWidth = screenWidth;
    }

    public float getDensity() {
        return density;
    }

    public void setDensity(float density) {
        this.density = density;
    }



    public String getOsVersion() {
        return osVersion;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public String getCacheDir()
    {
        // Resolved once and then reused; null or an empty string counts as unset, so
        // setCacheDir("") makes the next call resolve it again.
        if(null == cacheDir || cacheDir.length() == 0)
        {
            // The external cache is used only when it exists and storage is mounted; otherwise the
            // internal cache directory is used.
            if(application.getExternalCacheDir() != null && isExternalStorageMounted())
            {
                cacheDir = application.getExternalCacheDir().toString();
            }
            else
            {
                cacheDir = application.getCacheDir().toString();
            }
        }
        return cacheDir;
    }



	public void setCacheDir( String cacheDir )
	{
		this.cacheDir = cacheDir;
	}

	public Application getApplication()
	{
		return application;
	}

	public void setApplication( Application application )
	{
		this.application = application;
	}

    private boolean isExternalStorageMounted()
    {
        // MEDIA_MOUNTED_READ_ONLY is a different state, so read-only storage gives false.
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }
}
