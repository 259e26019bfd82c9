/*
 * The two kinds of adaptive banner, INLINE and STICKY, carried in AdaptiveData.
 */
package ru.pelrorex.modules.ads.framework.banner

enum class AdaptiveBannerType { INLINE, STICKY }
