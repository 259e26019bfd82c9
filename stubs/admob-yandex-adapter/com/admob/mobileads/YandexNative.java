// Stand-in for Yandex's AdMob mediation adapter class YandexNative (not served): the app names it
// only as the class its mediation extras are for. No mediation runs here.
package com.admob.mobileads;

public final class YandexNative {

    private YandexNative() {
    }
}
