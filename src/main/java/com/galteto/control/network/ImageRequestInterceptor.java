package com.galteto.control.network;

import android.content.SharedPreferences;

import java.io.IOException;

import javax.inject.Inject;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import retrofit.RequestInterceptor;

/** Signs image and app-repository requests with the stored access token, for Retrofit and for Picasso's OkHttp client. */
public class ImageRequestInterceptor implements RequestInterceptor, Interceptor {
    private final SharedPreferences sharedPreferences;

    @Inject
    public ImageRequestInterceptor(SharedPreferences sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
    }

    @Override
    public void intercept(RequestFacade request) {
        String token = sharedPreferences.getString("token", null);
        if (token != null) {
            request.addHeader("Authorization", "Bearer " + token);
        }
        request.addHeader("User-Agent", EndpointRequestInterceptor.USER_AGENT);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder()
                .header("User-Agent", EndpointRequestInterceptor.USER_AGENT);
        String token = sharedPreferences.getString("token", null);
        if (token != null) {
            builder.header("Authorization", "Bearer " + token);
        }
        return chain.proceed(builder.build());
    }
}
