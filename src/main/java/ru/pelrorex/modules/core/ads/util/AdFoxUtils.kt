/*
 * Builds the flat string map of ad request parameters for an ad unit. It starts from a fixed
 * default set chosen by unit, then adds targeting values and segment flags under the request's own
 * key names. Keys with no mapping are silently dropped. A later entry with the same key would
 * overwrite an earlier one, so segments are applied after targeting and both after the defaults.
 */
package ru.pelrorex.modules.core.ads.util

import ru.pelrorex.modules.core.ads.special.SpecialTargeting
import ru.pelrorex.modules.core.ads.special.SpecialTargetingKey
import ru.pelrorex.modules.core.ads.special.SpecialTargetingSegment
import ru.pelrorex.modules.core.ads.unitead.AdUnit

object AdFoxUtils {
    /**
     * The three default sets share the owner and type entries and differ only in the two placement
     * entries; units not matched in getDefaultParameters get none of them.
     */
    private val nativeSmallParameters = mapOf(
            "adf_ownerid" to "6902",
            "adf_p1" to "cssmt",
            "adf_p2" to "fksh",
            "adf_pt" to "b"
    )

    private val nativeBigParameters = mapOf(
            "adf_ownerid" to "6902",
            "adf_p1" to "cssmm",
            "adf_p2" to "fksh",
            "adf_pt" to "b"
    )

    private val fullscreenParameters = mapOf(
            "adf_ownerid" to "6902",
            "adf_p1" to "cssml",
            "adf_p2" to "fkba",
            "adf_pt" to "b"
    )

    /**
     * toMutableMap copies the shared default map, so the defaults stay unchanged between calls.
     * Example: NATIVE_BIG with PAGE_TYPE to "news" and TAGS to ["a","b"] gives the four defaults
     * plus adf_puid8=news and adf_puid4=a,b.
     */
    fun createParameters(adUnit: AdUnit, specialTargeting: SpecialTargeting): Map<String, String> =
            getDefaultParameters(adUnit)
                    .toMutableMap().apply {
                        // A List value is joined with commas, and a non-String element fails the
                        // cast with ClassCastException. Any other value type throws
                        // IllegalArgumentException, so bad input fails the whole call rather than
                        // being skipped.
                        specialTargeting.parameters.forEach { (key, value) ->
                            getTargetingKey(key)?.let { k ->
                                when (value) {
                                    is String -> this@apply[k] = value
                                    is List<*> -> this[k] = value.joinToString(",") { it as String }
                                    else -> throw IllegalArgumentException("values must be either Strings or Lists of Strings, but got $value")
                                }
                            }
                        }
                        // Segments are looked up by their string value, and only the two mapped
                        // segments produce an entry.
                        specialTargeting.segments.forEach { (key, value) ->
                            getSegmentKey(key)?.let {
                                this@apply[it] = value
                            }
                        }
                    }

    private fun getTargetingKey(key: SpecialTargetingKey): String? = when (key) {
        SpecialTargetingKey.SECTION_TYPE -> "adf_puid7"
        SpecialTargetingKey.PAGE_TYPE -> "adf_puid8"
        SpecialTargetingKey.PAGE_ID -> "adf_puid1"
        SpecialTargetingKey.SPORT_NAME -> "adf_puid3"
        SpecialTargetingKey.TAGS -> "adf_puid4"
        SpecialTargetingKey.BLOG_WEBNAME -> "adf_puid5"
        SpecialTargetingKey.USER_REGISTERED -> "adf_puid11"
        SpecialTargetingKey.USER_GROUP -> "adf_puid14"
        SpecialTargetingKey.APP_VERSION -> "adf_puid24"
        // SCREEN and SITE have no request key and are skipped. Because this when has no else
        // branch, adding an enum constant forces a decision here.
        SpecialTargetingKey.SCREEN, SpecialTargetingKey.SITE -> null
    }

    /**
     * Any result of getByValue other than the two listed segments maps to null.
     */
    private fun getSegmentKey(key: String): String? = with (SpecialTargetingSegment.getByValue(key)) {
        when (this) {
            SpecialTargetingSegment.BOTH_SITES -> "adf_puid9"
            SpecialTargetingSegment.BETTING -> "adf_puid15"
            else -> null
        }
    }

    private fun getDefaultParameters(unit: AdUnit): Map<String, String> = when (unit) {
        AdUnit.NATIVE_SMALL -> nativeSmallParameters
        AdUnit.NATIVE_BIG -> nativeBigParameters
        // With an empty default map, createParameters returns only the targeting and segment
        // entries.
        AdUnit.FULLSCREEN -> fullscreenParameters
        else -> emptyMap()
    }
}
