package com.ixrerio.baselib.http;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Single OkHttp client and Retrofit instance of the app. The base URL is set once at start-up
 * (setBaseUrl); changing it rebuilds Retrofit and drops the cached services.
 */
public class HttpClient {
    private static final long TIMEOUT_SECONDS = 15;
    private static volatile HttpClient instance;

    private final OkHttpClient okHttpClient;
    private final Map<Class<?>, Object> services = new ConcurrentHashMap<>();
    private String baseUrl;
    private Retrofit retrofit;

    private HttpClient() {
        okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .build();
    }

    public static HttpClient getInstance() {
        if (instance == null) {
            synchronized (HttpClient.class) {
                if (instance == null) {
                    instance = new HttpClient();
                }
            }
        }
        return instance;
    }

    /**
     * Retrofit needs a base URL ending in "/"; one is added when missing. Paths of the services
     * that start with "/" resolve against the host root.
     */
    public synchronized HttpClient setBaseUrl(String url) {
        String normalized = url.endsWith("/") ? url : url + "/";
        if (!normalized.equals(baseUrl)) {
            baseUrl = normalized;
            retrofit = new Retrofit.Builder()
                    .baseUrl(normalized)
                    .client(okHttpClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
            services.clear();
        }
        return this;
    }

    public synchronized Retrofit getRetrofit() {
        if (retrofit == null) {
            throw new IllegalStateException("HttpClient.setBaseUrl must be called first");
        }
        return retrofit;
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    /**
     * Retrofit implementation of the service interface, created once per base URL.
     */
    @SuppressWarnings("unchecked")
    public <T> T getService(Class<T> clazz) {
        Retrofit current = getRetrofit();
        Object service = services.get(clazz);
        if (service == null) {
            service = current.create(clazz);
            services.put(clazz, service);
        }
        return (T) service;
    }
}
