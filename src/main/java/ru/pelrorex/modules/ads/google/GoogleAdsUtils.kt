/*
 * Turns a SpecialTargeting into an Ad Manager request builder. Each parameter is renamed to its
 * targeting key and added as custom targeting, then each segment is added under its own key. The
 * builder is returned unbuilt, so callers such as UniteGoogleAdFetcher can still add extras before
 * calling build().
 */
package ru.pelrorex.modules.ads.google

import com.google.android.gms.ads.admanager.AdManagerAdRequest
import ru.pelrorex.modules.ads.framework.unite.special.SpecialTargeting
import ru.pelrorex.modules.ads.framework.unite.special.SpecialTargetingKey

object GoogleAdsUtils {

    /**
     * Parameters are added before segments, each in the iteration order of its collection.
     */
    fun getAdRequestBuilder(specialTargeting: SpecialTargeting): AdManagerAdRequest.Builder {
        return AdManagerAdRequest.Builder().apply {
            specialTargeting.parameters.forEach {
                val key = getTargetingKey(it.key)
                val value = it.value
                if (value is String) {
                    addCustomTargeting(key, value)
                } else if (value is List<*>) {
                    // Non-String elements are dropped silently, so listOf("a", 1) sends just
                    // ["a"].
                    addCustomTargeting(key, value.filterIsInstance<String>())
                } else {
                    // Any other value type, null included, makes the whole builder call fail with
                    // this exception.
                    throw IllegalArgumentException("addCustomTargeting: values must be either Strings or Lists of Strings, but got $value")
                }
            }
            specialTargeting.segments.forEach {
                addCustomTargeting(it.key, it.value)
            }
        }
    }

    /**
     * The when has no else branch, so a new SpecialTargetingKey constant will not compile until it
     * is given a key here.
     */
    private fun getTargetingKey(key: SpecialTargetingKey): String {
        return when (key) {
            SpecialTargetingKey.APP_VERSION -> "appversionandroid"
            SpecialTargetingKey.BLOG_WEBNAME -> "blog_webname"
            SpecialTargetingKey.PAGE_ID -> "pageid"
            SpecialTargetingKey.PAGE_TYPE -> "pagetype"
            SpecialTargetingKey.SCREEN -> "screen"
            SpecialTargetingKey.SECTION_TYPE -> "sectiontype"
            SpecialTargetingKey.SITE -> "site"
            SpecialTargetingKey.SPORT_NAME -> "sportname"
            SpecialTargetingKey.TAGS -> "tags"
            SpecialTargetingKey.USER_GROUP -> "userGroup"
            SpecialTargetingKey.USER_REGISTERED -> "registered"
        }
    }
}
