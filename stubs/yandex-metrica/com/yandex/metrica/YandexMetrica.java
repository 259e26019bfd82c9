// Stand-in for Yandex Metrica (AppMetrica, not served): an analytics sender. Nothing is sent from
// here: events and profiles are dropped. The AppMetrica device id comes from AppMetrica's servers,
// which are not reached, so asking for it fails with Reason.NETWORK (on the main thread's next
// turn).
package com.yandex.metrica;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.yandex.metrica.profile.UserProfile;

import java.util.Map;

public final class YandexMetrica {

    private YandexMetrica() {
    }

    public static void activate(Context context, YandexMetricaConfig config) {
    }

    public static void enableActivityAutoTracking(Application application) {
    }

    public static void reportEvent(String eventName, Map<String, Object> attributes) {
    }

    public static void setUserProfileID(String profileId) {
    }

    public static void reportUserProfile(UserProfile profile) {
    }

    public static void requestAppMetricaDeviceID(AppMetricaDeviceIDListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onError(AppMetricaDeviceIDListener.Reason.NETWORK));
    }
}
