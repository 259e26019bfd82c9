/*
 * Enumerates ad placements; AdsConfig maps each one to a network-specific unit id.
 */
package ru.pelrorex.modules.core.ads.unitead

enum class AdUnit {
    BANNER, BANNER_STR_BODY, BANNER_MATCH_CENTER, BANNER_MATCH_CENTER_TOP, NATIVE_BIG, NATIVE_SMALL, FULLSCREEN, BRANDING, POSTSCRIPT
}
