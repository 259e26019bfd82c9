/*
 * Dagger module that supplies one shared push config, push preferences and push API client. The
 * config is built from the injected android id, and the API client is built from that same config
 * instance.
 */
package ru.pelrorex.di.modules;

import android.content.Context;

import com.google.gson.Gson;
import com.squareup.okhttp.OkHttpClient;

import javax.inject.Named;
import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import ru.pelrorex.push.PushConfig;
import ru.pelrorex.push.PushPreferences;
import ru.pelrorex.push.api.PushApi;

@Module
public class PushModule {
    @Singleton
    @Provides
    @SuppressWarnings("unused")
    public PushConfig provideConfig(@Named("androidId") String androidId) {
        return new PushConfig("ru.pelrorex", androidId, false);
    }

    @Singleton
    @Provides
    @SuppressWarnings("unused")
    public PushPreferences providePushPreferences(Context context) {
        return new PushPreferences(context);
    }

    @Singleton
    @Provides
    public PushApi providePushApi(PushConfig pushConfig) {
        // The endpoint ends with a slash so PushApi can append method paths such as subscribe/ or
        // gsettings/ directly.
        String endpoint = String.format("https://push.example/notifyapi/v1/%s/%s/", pushConfig.appId, "YOUR_PUSH_API_KEY");
        return new PushApi(new OkHttpClient(), new Gson(), endpoint, pushConfig);
    }
}
