/*
 * Builds and holds the app's Retrofit ApiService and its single OkHttpClient, which carries a 100
 * MB disk cache and a cache-header interceptor. getApiService lazily builds one service for the
 * configured base URL, while createApiService builds a fresh service on each call, for any URL,
 * but reuses the same client. getCacheControl supplies the header value that ApiService methods
 * take, and the two multipart helpers turn image files into upload parts.
 */
package com.telnetra.announce.server;

import android.support.annotation.NonNull;
import android.util.Log;

import com.squareup.okhttp.Cache;
import com.squareup.okhttp.CacheControl;
import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import frame.app.App;
import frame.util.network.NetworkUtil;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit.GsonConverterFactory;
import retrofit.Retrofit;
import retrofit.RxJavaCallAdapterFactory;

//Retrofit
public class RetrofitServiceHelper {
    /**
     * 设缓存有效期为两天
     */
    protected static final long CACHE_STALE_SEC = 60 * 60 * 24 * 2;
    /**
     * With CACHE_STALE_SEC = 60*60*24*2 = 172800, this reads "only-if-cached, max-stale=172800",
     * which asks for a stored response up to two days stale and no network access.
     */
    protected static final String CACHE_CONTROL_OFFLINE = "only-if-cached, max-stale=" + CACHE_STALE_SEC;
    protected static final String CACHE_CONTROL_ONLINE = "max-age=0";

    private static volatile RetrofitServiceHelper instance = null;
    /**
     * Kept after the first build, so a later change to App.serverConfig's base URL does not reach
     * getApiService callers.
     */
    private static volatile ApiService apiService = null;
    private static OkHttpClient httpClient = null;

    //构造方法私有
    private RetrofitServiceHelper() {
    }

    //获取单例
    public static RetrofitServiceHelper getInstance() {
        // Double-checked locking: the unlocked check skips the lock once set, and the volatile
        // field plus the second check inside the lock mean only one instance is constructed when
        // threads race.
        if (instance == null) {
            synchronized (RetrofitServiceHelper.class) {
                if (instance == null) {
                    instance = new RetrofitServiceHelper();
                }
            }
        }
        return instance;
    }

    public static ApiService getApiService() {
        if (apiService == null) {
            synchronized (RetrofitServiceHelper.class) {
                if (apiService == null) {
                    // Builds the client before the Retrofit builder reads it. This needs
                    // App.getContext for the cache directory, and the builder below needs
                    // App.serverConfig for the base URL.
                    initHttpClient();
                    Retrofit retrofit = new Retrofit.Builder()
                            .client(httpClient)
                            .baseUrl(App.serverConfig.getBaseUrl())
                            .addConverterFactory(GsonConverterFactory.create())
                            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                            .build();
                    apiService = retrofit.create(ApiService.class);
                }
            }
        }
        return apiService;
    }

    /**
     * Nothing is stored here: each call builds a new Retrofit and service for the given URL,
     * though all of them share httpClient and so its cache and interceptor.
     */
    public static ApiService createApiService(String url) {
        if (httpClient == null) {
            initHttpClient();
        }
        Retrofit retrofit = new Retrofit.Builder()
                .client(httpClient)
                .baseUrl(url)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        return retrofit.create(ApiService.class);
    }

    private static void initHttpClient() {
        if (httpClient == null) {
            File cacheFile = new File(App.getContext().getCacheDir(), "HttpCache");
            // 1024 * 1024 * 100 = 104857600 bytes, kept in HttpCache under the app's cache
            // directory.
            Cache cache = new Cache(cacheFile, 1024 * 1024 * 100); //100Mb

            Interceptor cacheInterceptor = new Interceptor() {

                @Override
                public Response intercept(Interceptor.Chain chain) throws IOException {
                    Request request = chain.request();

                    // When offline, FORCE_CACHE, which is only-if-cached with unlimited max-stale,
                    // stops OkHttp from trying the network for this request.
                    if (!NetworkUtil.isNetworkAvailable(App.getContext())) {
                        request = request.newBuilder()
                                .cacheControl(CacheControl.FORCE_CACHE)
                                .build();
                        Log.d("RetrofitService", "no network");
                    }
                    Response originalResponse = chain.proceed(request);
                    // Connectivity is checked again after the call returns, so the header chosen
                    // below reflects the state at response time rather than at request time.
                    if (NetworkUtil.isNetworkAvailable(App.getContext())) {
                        //有网的时候读接口上的@Headers里的配置，可以在这里进行统一的设置
                        String cacheControl = request.cacheControl().toString();
                        return originalResponse.newBuilder()
                                .header("Cache-Control", cacheControl)
                                .removeHeader("Pragma")
                                .build();
                    } else {
                        return originalResponse.newBuilder()
                                .header("Cache-Control", "public, only-if-cached," + CACHE_STALE_SEC)
                                .removeHeader("Pragma")
                                .build();
                    }
                }
            };
            httpClient = new OkHttpClient();
            httpClient.setCache(cache);
            // Because it is registered at both levels, the same interceptor runs once before the
            // cache and again on each real network exchange.
            httpClient.networkInterceptors().add(cacheInterceptor);
            httpClient.interceptors().add(cacheInterceptor);
            httpClient.setConnectTimeout(10, TimeUnit.SECONDS); // 连接超时时间
        }
    }

    @NonNull
    public static String getCacheControl() {
        return NetworkUtil.isNetworkAvailable(App.getContext()) ? CACHE_CONTROL_ONLINE : CACHE_CONTROL_OFFLINE;
    }


    /**
     * Each file becomes a part named file, carrying its own file name and typed image/png whatever
     * its real format. An empty list gives an empty result.
     */
    public static List<MultipartBody.Part> buildImageParts(List<File> files) {
        List<MultipartBody.Part> parts = new ArrayList<MultipartBody.Part>(files.size());
        for (File file : files) {
            RequestBody imageBody = RequestBody.create(MediaType.parse("image/png"), file);
            MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), imageBody);
            parts.add(part);
        }
        return parts;
    }

    /**
     * MultipartBody.Builder defaults to multipart/mixed, so setType(FORM) makes the body
     * multipart/form-data. An empty list leaves the builder with no parts, and build then throws
     * IllegalStateException.
     */
    public static MultipartBody buildImageBody(List<File> files) {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        for (File file : files) {
            RequestBody imageBody = RequestBody.create(MediaType.parse("image/png"), file);
            builder.addFormDataPart("file", file.getName(), imageBody);
        }
        builder.setType(MultipartBody.FORM);
        return builder.build();
    }
}
