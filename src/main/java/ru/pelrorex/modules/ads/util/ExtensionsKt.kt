/*
 * Extension functions that register ad view delegates on an adapterdelegates4
 * AdapterDelegatesManager, each keyed by a view type constant. Each returns the same manager so
 * calls can be chained. addMainAdDelegates bundles the request, banner and native groups. The
 * custom groups are separate because the caller must supply an ImageLoader, or analytics and
 * navigation callbacks. Within one manager each view type may be registered only once, since the
 * library's addDelegate rejects a second delegate for a view type already in use.
 */
@file:JvmName("ExtensionsKt")

package ru.pelrorex.modules.ads.util

import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import ru.pelrorex.modules.ads.adfox.nativead.AdFoxBigNativeAdAdapterDelegate
import ru.pelrorex.modules.ads.adfox.nativead.AdFoxBigNativeDirectAdAdapterDelegate
import ru.pelrorex.modules.ads.adfox.nativead.AdFoxSmallNativeAdAdapterDelegate
import ru.pelrorex.modules.ads.custom.bookmakercarousel.BookmakerCarouselAdAdapterDelegate
import ru.pelrorex.modules.ads.custom.bookmakercarousel.BookmakerCarouselAdItem
import ru.pelrorex.modules.ads.custom.dailybonus.DailyBonusAdAdapterDelegate
import ru.pelrorex.modules.ads.custom.freecasts.WinlineFreeCastsAdapterDelegate
import ru.pelrorex.modules.ads.custom.freecasts.WinlineFreeCastsItem
import ru.pelrorex.modules.ads.custom.suggestedapps.SuggestedAppsAdAdapterDelegate
import ru.pelrorex.modules.ads.custom.suggestedapps.SuggestedAppsAdItem
import ru.pelrorex.modules.ads.framework.banner.BannerAdAdapterDelegate
import ru.pelrorex.modules.ads.framework.banner.StrBannerAdAdapterDelegate
import ru.pelrorex.modules.ads.framework.unite.view.UniteAdRequestDelegate
import ru.pelrorex.modules.ads.google.nativead.GoogleBigNativeAdAdapterDelegate
import ru.pelrorex.modules.ads.google.nativead.GoogleSmallNativeAdAdapterDelegate
import ru.pelrorex.modules.core.analytics.core.Analytics
import ru.pelrorex.modules.core.applinks.core.AppLink
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.util.ImageLoader

/**
 * Registers eight delegates in all: one request, two banner and five native ones. Calling any of
 * those three groups again on the same manager would register a repeated view type.
 */
fun AdapterDelegatesManager<List<Item>>.addMainAdDelegates(): AdapterDelegatesManager<List<Item>> {
    addRequestAdDelegates()
    addBannerAdDelegates()
    addNativeAdDelegates()
    return this
}

fun AdapterDelegatesManager<List<Item>>.addRequestAdDelegates(): AdapterDelegatesManager<List<Item>> {
    addDelegate(UniteAdRequestDelegate.VIEW_TYPE, UniteAdRequestDelegate())
    return this
}

fun AdapterDelegatesManager<List<Item>>.addBannerAdDelegates(): AdapterDelegatesManager<List<Item>> {
    addDelegate(BannerAdAdapterDelegate.VIEW_TYPE, BannerAdAdapterDelegate())
    addDelegate(StrBannerAdAdapterDelegate.VIEW_TYPE, StrBannerAdAdapterDelegate())
    return this
}

fun AdapterDelegatesManager<List<Item>>.addNativeAdDelegates(): AdapterDelegatesManager<List<Item>> {
    addDelegate(GoogleSmallNativeAdAdapterDelegate.VIEW_TYPE, GoogleSmallNativeAdAdapterDelegate())
    addDelegate(AdFoxSmallNativeAdAdapterDelegate.VIEW_TYPE, AdFoxSmallNativeAdAdapterDelegate())
    addDelegate(GoogleBigNativeAdAdapterDelegate.VIEW_TYPE, GoogleBigNativeAdAdapterDelegate())
    addDelegate(AdFoxBigNativeAdAdapterDelegate.VIEW_TYPE, AdFoxBigNativeAdAdapterDelegate())
    addDelegate(AdFoxBigNativeDirectAdAdapterDelegate.VIEW_TYPE, AdFoxBigNativeDirectAdAdapterDelegate())
    return this
}

/**
 * The carousel delegate is keyed by the view type declared on BookmakerCarouselAdItem rather than
 * on its delegate class. Both delegates share the one ImageLoader passed in.
 */
fun AdapterDelegatesManager<List<Item>>.addCustomNativeAdDelegates(imageLoader: ImageLoader): AdapterDelegatesManager<List<Item>> {
    addDelegate(DailyBonusAdAdapterDelegate.VIEW_TYPE, DailyBonusAdAdapterDelegate(imageLoader))
    addDelegate(BookmakerCarouselAdItem.VIEW_TYPE, BookmakerCarouselAdAdapterDelegate(imageLoader))
    return this
}

/**
 * The free-casts delegate receives all four arguments unchanged, while the suggested apps delegate
 * is built without any of them.
 */
fun AdapterDelegatesManager<List<Item>>.addCustomAdDelegates(
    imageLoader: ImageLoader,
    analytics: Analytics,
    openUrl: (String) -> Unit,
    appLink: () -> AppLink,
): AdapterDelegatesManager<List<Item>> {
    addDelegate(
        WinlineFreeCastsItem.VIEW_TYPE,
        WinlineFreeCastsAdapterDelegate(imageLoader, analytics, openUrl, appLink)
    )
    addDelegate(SuggestedAppsAdItem.VIEW_TYPE, SuggestedAppsAdAdapterDelegate())
    return this
}
