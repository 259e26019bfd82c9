/*
 * Loads one Appnext designed native ad into a freshly inflated view and reports the outcome to the
 * callback with the request id. The context, request data and callback come from the assisted
 * factory, while config and analytics are injected. On success the same view is wrapped in a
 * SuggestedAppsAdItem, which the adapter delegate later attaches to a list row.
 */
package ru.pelrorex.modules.ads.custom.suggestedapps

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import android.content.Context
import android.view.LayoutInflater
import com.appnext.core.AppnextError
import com.appnext.nativeads.designed_native_ads.AppnextDesignedNativeAdData
import com.appnext.nativeads.designed_native_ads.interfaces.AppnextDesignedNativeAdViewCallbacks
import ru.pelrorex.modules.ads.analytics.SuggestedAppsEvents
import ru.pelrorex.modules.ads.databinding.AdSuggestedAppsBinding
import ru.pelrorex.modules.ads.framework.unite.fetcher.UniteAdFetcher
import ru.pelrorex.modules.ads.util.AdLoadException
import ru.pelrorex.modules.core.analytics.core.Analytics
import ru.pelrorex.modules.core.config.app.ApplicationConfig

internal class SuggestedAppsAdFetcher @AssistedInject constructor(
  @Assisted private val context: Context,
  @Assisted requestData: UniteAdFetcher.RequestData,
  @Assisted private val callback: UniteAdFetcher.Callback,
  private val appConfig: ApplicationConfig,
  private val analytics: Analytics
) : UniteAdFetcher {

  @AssistedFactory
  interface Factory : UniteAdFetcher.Factory {
    override fun create(context: Context, requestData: UniteAdFetcher.RequestData, callback: UniteAdFetcher.Callback): SuggestedAppsAdFetcher
  }

  /**
   * Returns true at once, and the result arrives later through one of the ad callbacks. Each call
   * inflates a new view, so every request gets its own ad view.
   */
  override fun fetch(requestId: Int): Boolean {
    val root = AdSuggestedAppsBinding.inflate(LayoutInflater.from(context)).root

    root.load(appConfig.appnextSuggestedAppsPlacementId, object : AppnextDesignedNativeAdViewCallbacks {

      override fun onAppnextAdsLoadedSuccessfully() {
        callback.onCustomAdLoaded(SuggestedAppsAdItem(root), requestId)
      }

      override fun onAdClicked(adData: AppnextDesignedNativeAdData) {
        // Clicks go only to analytics, tagged with the ad title, and are not passed to the
        // callback.
        analytics.track(SuggestedAppsEvents.Click(adData.adTitle))
      }

      override fun onAppnextAdsError(error: AppnextError) {
        // The Appnext error message is passed on inside an AdLoadException, tagged with the same
        // request id as the success path.
        callback.onAdFailedToLoad(AdLoadException(error.errorMessage), requestId)
      }
    })

    return true
  }

  override fun onDestroy() {}
}
