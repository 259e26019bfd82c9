/*
 * Sealed set of ad kinds: plain objects for banner, native and fullscreen, and classes that carry
 * a template for custom and custom native ads.
 */
package ru.pelrorex.modules.ads.framework.unite

import ru.pelrorex.modules.ads.framework.custom.CustomAdTemplate
import ru.pelrorex.modules.ads.framework.customnative.CustomNativeAdTemplate

sealed interface AdType {

    object Banner : AdType

    object Native : AdType

    class CustomNative(val template: CustomNativeAdTemplate) : AdType

    class Custom(val template: CustomAdTemplate) : AdType

    object Fullscreen : AdType
}
