/*
 * Loads ads for one request item and hands them to screen positions. A position either takes a
 * prefetched ad at once or waits while the fetcher loads more. Fetcher callbacks log each result
 * and pass it to onAdLoaded, which serves the oldest waiting position or stores the ad. count
 * holds the ads asked for and loaded the ads delivered, and more fetches follow while count is
 * above loaded.
 */
package ru.pelrorex.modules.ads.framework.unite

import android.content.Context

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import ru.pelrorex.modules.ads.framework.banner.BannerAd
import ru.pelrorex.modules.ads.framework.banner.BannerAdItem
import ru.pelrorex.modules.ads.framework.banner.StrBannerAdItem
import ru.pelrorex.modules.ads.framework.customnative.CustomNativeAd
import ru.pelrorex.modules.ads.framework.nativead.NativeAdItem
import ru.pelrorex.modules.ads.framework.unite.fetcher.AdFetcherFactory
import ru.pelrorex.modules.ads.framework.unite.fetcher.UniteAdFetcher
import ru.pelrorex.modules.ads.framework.unite.item.UniteAdItem
import ru.pelrorex.modules.ads.framework.unite.item.UniteAdRequestItem
import ru.pelrorex.modules.ads.framework.unite.special.SpecialTargeting
import ru.pelrorex.modules.ads.logger.AdLogger
import ru.pelrorex.modules.ads.util.AdLoadException

import timber.log.Timber

internal class LoadingAdScope(
  private val requestItem: UniteAdRequestItem,
  context: Context,
  fetcherFactory: AdFetcherFactory,
  adNetwork: AdNetwork,
  specialTargeting: SpecialTargeting,
  contentUrl: String,
  private val coroutineScope: CoroutineScope,
  internal val logger: AdLogger,
  private val callback: Callback,
  private val maxRetry: Int,
) : UniteAdFetcher.Callback {

  private val prefetchedAds = mutableListOf<UniteAdItem>()
  /**
   * A LinkedHashSet, so first() in onAdLoaded is the oldest waiting position.
   */
  private val waitingPositions = mutableSetOf<Int>()

  // total count of ads requested from this scope
  private var count = 0

  // total count of ads loaded by this scope
  private var loaded = 0

  /**
   * Never reset on success, so maxRetry caps retries over the scope's whole life.
   */
  private var retryCount = 0

  /**
   * Nullable so that cancel can drop it; after that, every fetch is skipped.
   */
  private var fetcher: UniteAdFetcher? = fetcherFactory.create(
    context,
    adNetwork,
    UniteAdFetcher.RequestData(requestItem, specialTargeting, contentUrl),
    this,
  )

  /**
   * Example: with count 3 and loaded 2 (one of them still prefetched), 3 > 2, so another fetch is needed.
   */
  private val needToLoad
    get() = count > loaded

  /**
   * A ready ad is returned and also reported to the callback. Otherwise the call returns null, and
   * a new position adds one to count and starts a fetch, so repeat calls for the same position
   * fetch once.
   */
  fun requestAdForPosition(position: Int): UniteAdItem? {
    if (prefetchedAds.size > 0) {
      return prefetchedAds.removeAt(0).also {
        callback.onAdLoaded(position, requestItem, it)
      }
    }

    if (waitingPositions.add(position)) {
      prefetchAds(1)
    }
    return null
  }

  /**
   * count rises first so that needToLoad holds until these ads arrive. onFetchStarted fires only
   * when the fetcher accepts the request.
   */
  fun prefetchAds(amount: Int) {
    count += amount
    logger.createRequestId().also { requestId ->
      if (fetcher?.fetch(requestId) == true) {
        callback.onFetchStarted(requestItem, requestId)
      }
    }
  }

  /**
   * Prefetched ads are kept; destroy releases them as well.
   */
  fun cancel() {
    fetcher?.onDestroy()
    fetcher = null
  }

  fun destroy() {
    prefetchedAds.forEach { it.destroy() }
    cancel()
  }

  //region UniteAdFetcher.Callback
  override fun onCustomNativeAdLoaded(ad: CustomNativeAd, requestId: Int) {
    // Only the first request whose template matches is mapped. Exceptions thrown while mapping
    // become failures with the same request id.
    requestItem.customNativeAdRequests.forEach { customNativeAdRequest ->
      if (customNativeAdRequest.template != ad.template) return@forEach
      coroutineScope.launch(
        object : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {
          override fun handleException(context: CoroutineContext, exception: Throwable) {
            onAdFailedToLoad(exception, requestId)
          }
        }
      ) {
        customNativeAdRequest.mapper(ad).also {
          logger.logSuccess(requestId, AdType.CustomNative(ad.template))
          onAdLoaded(it)
        }
      }
      return
    }
    onAdFailedToLoad(AdLoadException("Unexpected custom native template: ${ad.template}"), requestId)
  }

  override fun onAdFailedToLoad(e: Throwable, requestId: Int) {
    Timber.e(e)
    // Retries reuse the request id. With maxRetry 3, the first two failures refetch and the third
    // is reported.
    if (needToLoad && ++retryCount < maxRetry) {
      fetcher?.fetch(requestId)
    } else {
      logger.logError(requestId, e.message)
      callback.onAdFailedToLoad(e)
    }
  }

  override fun onNativeAdLoaded(adItem: NativeAdItem, requestId: Int) {
    logger.logSuccess(requestId, AdType.Native)
    onAdLoaded(adItem)
  }

  override fun onBannerLoaded(bannerAd: BannerAd, requestId: Int) {
    // STR_TAG banners become StrBannerAdItem, and others become BannerAdItem. This line throws if
    // standardAdRequest is null.
    val bannerAdItem = if (requestItem.standardAdRequest!!.dataTag == "STR_TAG") {
      StrBannerAdItem(
        requestItem.adUnit,
        bannerAd,
        true,
      )
    } else {
      BannerAdItem(
        requestItem.adUnit,
        bannerAd,
        true,
      )
    }

    logger.logSuccess(requestId, AdType.Banner)
    onAdLoaded(bannerAdItem)
  }

  override fun onCustomAdLoaded(ad: UniteAdItem, requestId: Int) {
    // This throws IllegalArgumentException when customAdRequest is null.
    requireNotNull(requestItem.customAdRequest).run {
      logger.logSuccess(requestId, AdType.Custom(template))
      onAdLoaded(ad)
    }
  }
  //endregion

  internal fun onAdLoaded(item: UniteAdItem) {
    loaded++
    if (waitingPositions.isNotEmpty())
      waitingPositions.first().also { position ->
        waitingPositions.remove(position)
        callback.onAdLoaded(position, requestItem, item)
      }
    else {
      prefetchedAds.add(item)
    }

    // Fetches one ad at a time until loaded reaches count.
    if (needToLoad) {
      logger.createRequestId().also { requestId ->
        if (fetcher?.fetch(requestId) == true) {
          callback.onFetchStarted(requestItem, requestId)
        }
      }
    }
  }

  interface Callback {

    fun onAdLoaded(position: Int, requestItem: UniteAdRequestItem, item: UniteAdItem)

    fun onFetchStarted(requestItem: UniteAdRequestItem, requestId: Int)

    fun onAdFailedToLoad(e: Throwable)
  }
}
