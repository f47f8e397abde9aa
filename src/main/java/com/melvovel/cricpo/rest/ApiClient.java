package com.melvovel.cricpo.rest;

import android.content.Context;

import com.melvovel.cricpo.appUtils.SessionManager;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit client for ApiService. Every call carries the stored session (user id and
 * token) as headers.
 */
public class ApiClient {
    /**
     * The system property that points the app at another server; the calls and the image URLs
     * both read it.
     */
    public static final String SERVER_PROPERTY = "cricpo.server";
    private static final String DEFAULT_BASE_URL = "http://203.0.113.10/cricpoc/";

    public static String getBaseUrl() {
        return System.getProperty(SERVER_PROPERTY, DEFAULT_BASE_URL);
    }

    public static Retrofit getClient(Context context) {
        final SessionManager sessionManager = new SessionManager(context);
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request.Builder request = chain.request().newBuilder();
                if (sessionManager.isLoggedIn()) {
                    request.header("user_id", sessionManager.getUSERID())
                            .header("user_token", sessionManager.getTOKEN());
                }
                return chain.proceed(request.build());
            }
        }).build();
        return new Retrofit.Builder()
                .baseUrl(getBaseUrl())
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }
}
