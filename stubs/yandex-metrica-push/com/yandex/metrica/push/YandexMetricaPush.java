// Stand-in for AppMetrica Push's YandexMetricaPush (not served): AppMetrica push campaigns are not
// received here, so there is nothing to set up.
package com.yandex.metrica.push;

import android.content.Context;

public final class YandexMetricaPush {

    private YandexMetricaPush() {
    }

    public static void init(Context context) {
    }
}
