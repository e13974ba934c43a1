package com.calvedor.zpchandrapurjjm.Services;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class APIClient {
    // The server's address is a setting: the system property api.base.url, else the stand-in on this machine.
    public static final String BASE_URL = System.getProperty("api.base.url", "http://127.0.0.1:8080/");

    /**
     * A base URL from the property must end in "/", which Retrofit requires. BASE_URL is read
     * once, when the class loads.
     */
    private static Retrofit retrofit = null;

    /**
     * The client is built on the first call and the same instance is returned afterwards.
     */
    public static Retrofit getClient() {
        if (retrofit == null) {
            final Handler mainHandler = new Handler(Looper.getMainLooper());
            retrofit = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    // Callbacks run on the main thread, as Retrofit does on a device.
                    .callbackExecutor(mainHandler::post)
                    .build();
        }
        return retrofit;
    }
}
