package ru.pelrorex.modules.ads.util

import com.google.android.gms.ads.nativead.NativeAd

object AdsUtils {

    /**
     * Determine whether the Ad loaded from AdMob with Yandex Mediation
     */
    fun isYandexMediation(ad: NativeAd): Boolean {
        val mediationAdapterClassName = ad.responseInfo?.mediationAdapterClassName
        // Detected by the adapter class name; a null response or adapter name yields false.
        return mediationAdapterClassName?.contains("CustomEventAdapter") == true
    }
}
