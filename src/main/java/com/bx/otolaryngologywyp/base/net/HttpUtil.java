/*
 * Builds, on first use, one OkHttp client with the same Constant.CONNECT_TIME limit in seconds for
 * connecting, reading and writing, and one Retrofit RequestApi on top of it; every caller shares
 * that RequestApi through getInstance.
 */
package com.bx.otolaryngologywyp.base.net;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one Retrofit client of the app, on Constant.CLIENT_URL.
 */
public class HttpUtil {
    private static HttpUtil instance;
    private final RequestApi requestApi;

    private HttpUtil() {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(Constant.CONNECT_TIME, TimeUnit.SECONDS)
                .readTimeout(Constant.CONNECT_TIME, TimeUnit.SECONDS)
                .writeTimeout(Constant.CONNECT_TIME, TimeUnit.SECONDS)
                .build();
        // Gson turns response bodies into the bean classes, and the RxJava2 adapter lets
        // RequestApi methods return Observables.
        requestApi = new Retrofit.Builder()
                .baseUrl(Constant.CLIENT_URL)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(RequestApi.class);
    }

    /**
     * Synchronized, so two threads calling at once cannot build two clients.
     */
    public static synchronized HttpUtil getInstance() {
        if (instance == null) {
            instance = new HttpUtil();
        }
        return instance;
    }

    public RequestApi getRequestApi() {
        return requestApi;
    }
}
