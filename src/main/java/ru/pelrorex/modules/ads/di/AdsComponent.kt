/*
 * Declares Dagger member-injection methods for ad views, the recycler adapter wrapper, the banner
 * loader and two ad view holders, none of which Dagger constructs here. Their injected members are
 * filled only when one of these overloads is called with the object.
 */
package ru.pelrorex.modules.ads.di

import ru.pelrorex.modules.ads.adfox.nativead.AdFoxNativeAdHolder
import ru.pelrorex.modules.ads.custom.catfish.CatfishAdView
import ru.pelrorex.modules.ads.custom.catfish.StickerAdView
import ru.pelrorex.modules.ads.custom.dailybonus.DailyBonusAdViewHolder
import ru.pelrorex.modules.ads.framework.banner.BannerAdLoader
import ru.pelrorex.modules.ads.framework.unite.wrapper.UniteRecyclerAdapterWrapper

interface AdsComponent {
    fun inject(view: CatfishAdView)
    fun inject(view: StickerAdView)
    fun inject(wrapper: UniteRecyclerAdapterWrapper)
    fun inject(loader: BannerAdLoader)
    fun inject(holder: AdFoxNativeAdHolder)
    fun inject(holder: DailyBonusAdViewHolder)
}
