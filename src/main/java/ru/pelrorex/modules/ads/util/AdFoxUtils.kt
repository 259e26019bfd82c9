/*
 * Builds the AdFox request parameter map for an ad unit. It starts from a fixed per-unit default
 * map, or from an empty one, and copies it. It then adds preferred size hints for the two native
 * units that need them, and finally maps targeting keys and segments onto adf_puid keys. CUSTOM is
 * rejected with an IllegalStateException, and targeting values other than strings or lists make it
 * throw IllegalArgumentException.
 */
package ru.pelrorex.modules.ads.util

import ru.pelrorex.modules.ads.framework.unite.AdUnit
import ru.pelrorex.modules.ads.framework.unite.special.SpecialTargeting
import ru.pelrorex.modules.ads.framework.unite.special.SpecialTargetingKey
import ru.pelrorex.modules.ads.framework.unite.special.SpecialTargetingSegment
import ru.pelrorex.modules.core.util.extensions.exhaustive

internal object AdFoxUtils {

    /**
     * Default maps are read-only and shared between calls; createParameters copies them before
     * adding entries.
     */
    private val nativeSmallParameters = mapOf(
            "adf_ownerid" to "<ADFOX_OWNER_ID>",
            "adf_p1" to "cssmt",
            "adf_p2" to "fksh",
            "adf_pt" to "b"
    )

    private val nativeBigParameters = mapOf(
            "adf_ownerid" to "<ADFOX_OWNER_ID>",
            "adf_p1" to "cssmm",
            "adf_p2" to "fksh",
            "adf_pt" to "b",
            "feedback_image" to "feedback_light_dots",
    )

    private val fullscreenParameters = mapOf(
            "adf_ownerid" to "<ADFOX_OWNER_ID>",
            "adf_p1" to "cssml",
            "adf_p2" to "fkba",
            "adf_pt" to "b"
    )

    private val brandingParameters = mapOf(
            "adf_ownerid" to "<ADFOX_OWNER_ID>",
            "adf_p1" to "cvvkh",
            "adf_p2" to "fhme",
            "adf_pt" to "b"
    )

    private val catfishStickerParameters = mapOf(
            "adf_ownerid" to "<ADFOX_OWNER_ID>",
            "adf_p1" to "dfmkr",
            "adf_p2" to "fksh",
            "adf_pt" to "b"
    )

    fun createParameters(
            adUnit: AdUnit,
            specialTargeting: SpecialTargeting,
    ): Map<String, String> {
        // Copy so that later writes never touch the shared defaults. Units without defaults start
        // from an empty map, and CUSTOM throws here before any other step.
        val parameters: MutableMap<String, String> = getDefaultParameters(adUnit).toMutableMap()

        // Size hints go in before targeting, so a targeting key with the same name would overwrite
        // them.
        addPreferableSizeParameters(adUnit, parameters)

        for ((key, value) in specialTargeting.parameters) {
            val keySiteId = getTargetingKey(key)
            // Keys with no AdFox mapping, SCREEN and SITE, are dropped silently.
            if (keySiteId != null) {
                when (value) {
                    is String -> parameters[keySiteId] = value
                    is List<*> -> parameters[keySiteId] = value.joinToString(",") {
                        if (it is String) it else ""
                    }
                    else -> throw IllegalArgumentException("values must be either Strings or Lists of Strings, but got $value")
                }
            }
        }

        for ((key, value) in specialTargeting.segments) {
            val keySiteId = getSegmentKey(key)
            // Unknown segment values resolve to null and are not sent.
            if (keySiteId != null) {
                parameters[keySiteId] = value
            }
        }

        return parameters
    }

    private fun addPreferableSizeParameters(
            unit: AdUnit,
            parameters: MutableMap<String, String>,
    ) {
        // Exhaustive over AdUnit, so adding a unit forces a decision here about size hints.
        when (unit) {
            AdUnit.BANNER,
            AdUnit.BANNER_STR_BODY,
            AdUnit.BANNER_MATCH_CENTER,
            AdUnit.BANNER_MATCH_CENTER_TOP,
            AdUnit.BANNER_NEWS,
            AdUnit.NATIVE_SMALL,
            AdUnit.FULLSCREEN,
            AdUnit.BRANDING,
            AdUnit.POSTSCRIPT,
            AdUnit.CATFISH_STICKER,
            -> Unit

            AdUnit.NATIVE_BIG -> {
                // NATIVE_BIG asks for 300 wide by 200 high; the values are sent as strings.
                parameters["preferable-height"] = "200"
                parameters["preferable-width"] = "300"
            }

            AdUnit.NATIVE_STR_BODY -> {
                // NATIVE_STR_BODY asks for 300 by 250. It has no default map, so these two hints
                // and any targeting are all its request carries.
                parameters["preferable-height"] = "250"
                parameters["preferable-width"] = "300"
            }

            AdUnit.CUSTOM -> error("illegal use of CUSTOM ad unit")
        }.exhaustive
    }

    private fun getTargetingKey(key: SpecialTargetingKey): String? {
        return when (key) {
            SpecialTargetingKey.SECTION_TYPE -> "adf_puid7"
            SpecialTargetingKey.PAGE_TYPE -> "adf_puid8"
            SpecialTargetingKey.PAGE_ID -> "adf_puid1"
            SpecialTargetingKey.SPORT_NAME -> "adf_puid3"
            SpecialTargetingKey.TAGS -> "adf_puid4"
            SpecialTargetingKey.BLOG_WEBNAME -> "adf_puid5"
            SpecialTargetingKey.USER_REGISTERED -> "adf_puid11"
            SpecialTargetingKey.USER_GROUP -> "adf_puid14"
            SpecialTargetingKey.APP_VERSION -> "adf_puid24"
            // These keys are never sent to AdFox.
            SpecialTargetingKey.SCREEN, SpecialTargetingKey.SITE -> null
        }
    }

    private fun getSegmentKey(value: String): String? {
        // getByValue may return null or another segment; both fall to the else branch and yield
        // null.
        return when (SpecialTargetingSegment.getByValue(value)) {
            SpecialTargetingSegment.BETTING -> "adf_puid15"
            SpecialTargetingSegment.BOTH_SITES -> "adf_puid9"
            else -> null
        }
    }

    private fun getDefaultParameters(adUnit: AdUnit): Map<String, String> {
        return when (adUnit) {
            AdUnit.NATIVE_SMALL -> nativeSmallParameters
            AdUnit.NATIVE_BIG -> nativeBigParameters
            // These units start with no fixed AdFox parameters.
            AdUnit.NATIVE_STR_BODY,
            AdUnit.BANNER,
            AdUnit.BANNER_STR_BODY,
            AdUnit.BANNER_MATCH_CENTER,
            AdUnit.BANNER_MATCH_CENTER_TOP,
            AdUnit.BANNER_NEWS,
            AdUnit.POSTSCRIPT,
            -> emptyMap()

            AdUnit.FULLSCREEN -> fullscreenParameters
            AdUnit.BRANDING -> brandingParameters
            AdUnit.CATFISH_STICKER -> catfishStickerParameters
            AdUnit.CUSTOM -> error("illegal use of CUSTOM ad unit")
        }
    }

}
