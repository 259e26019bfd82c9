/*
 * Two kinds of adaptive banner: inline or anchored.
 */
package ru.pelrorex.modules.core.ads.unitead

enum class AdaptiveBannerType {
    INLINE,
    ANCHORED
}
