// Stand-in for Yandex Metrica's AppMetricaDeviceIDListener (not served).
package com.yandex.metrica;

public interface AppMetricaDeviceIDListener {

    enum Reason { UNKNOWN, NETWORK, INVALID_RESPONSE }

    void onLoaded(String deviceId);

    void onError(Reason reason);
}
