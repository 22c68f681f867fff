/*
 * Picks the API and H5 hosts once, when the object is built, and writes them and the OS release
 * into BaseApplication.appHelper. The API choice comes from a code cached under API_ENV_CACHE_KEY
 * and the H5 choice from one under H5_ENV_CACHE_KEY; the cache is read only when
 * FeatureFlags.cacheEnabled is set. The three public static methods can also be called later to
 * switch the API host; each sets channel and base URL as a pair.
 */
package frame.config;

import android.os.Build;

import com.telnetra.announce.R;

import frame.app.BaseApplication;
import frame.cache.CacheStore;
import frame.util.flags.FeatureFlags;

/**
 * 切换api环境
 */
public class ApiEnvConfig
{
	private static final String API_ENV_CACHE_KEY = "api_env_cache_key";

	private static final String H5_ENV_CACHE_KEY = "static_h5_env_cache_key";

	public ApiEnvConfig()
	{
		//读取打印hai_log的开关,当前不做处理
		if ("0".equals(BaseApplication.getAppContext().getResources().getString(R.string.isPrintHaiLog))
				|| !"1".equals(BaseApplication.getAppContext().getResources().getString(R.string.isPrintHaiLog))) {
		}
		BaseApplication.appHelper.setOsVersion(Build.VERSION.RELEASE);
		// Code "0" picks daily and "1" picks pre; anything else, including null from the cache,
		// falls through to online.
		String evn = getBaseEvn();
		if("0".equals( evn ))
		{
			useDailyEnv();
		}
		else if("1".equals( evn ))
		{
			usePreEnv();
		}
		else
		{
			useOnlineEnv();
		}

		// The H5 host is kept apart, so the API base URL chosen above stays.
		if("0".equals( getApiH5Env() ))
		{
			BaseApplication.appHelper.setH5BaseUrl( BaseApplication.getAppContext().getString( R.string.daily_h5_base_host ) );
		}
		else
		{
			BaseApplication.appHelper.setH5BaseUrl( BaseApplication.getAppContext().getString( R.string.online_h5_base_host ) );
		}
	}

	//选择base值
	private String getBaseEvn()
	{
		String evn = "2";

		if(FeatureFlags.cacheEnabled)
		{
			evn = (String)CacheStore.get( API_ENV_CACHE_KEY, String.class );
		}

		return evn;
	}

	private String getApiH5Env()
	{
		// Default "1" gives the online H5 host; only a cached "0" picks the daily one, and null or
		// any other value keeps online.
		String evn = "1";

		if(FeatureFlags.cacheEnabled)
		{
			evn = (String)CacheStore.get( H5_ENV_CACHE_KEY, String.class );
		}

		return evn;
	}

	public static void useDailyEnv()
	{
		BaseApplication.appHelper.setChannel( "daily" );
		BaseApplication.appHelper.setBaseUrl( BaseApplication.getAppContext().getString( R.string.daily_api_base_host ) );
	}

	public static void usePreEnv()
	{
		BaseApplication.appHelper.setChannel( "pre" );
		BaseApplication.appHelper.setBaseUrl( BaseApplication.getAppContext().getString( R.string.pre_api_base_host ) );
	}

	public static void useOnlineEnv()
	{
		BaseApplication.appHelper.setChannel( "online" );
		BaseApplication.appHelper.setBaseUrl( BaseApplication.getAppContext().getString( R.string.online_api_base_host ) );
	}


}
