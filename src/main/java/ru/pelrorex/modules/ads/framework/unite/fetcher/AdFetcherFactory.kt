/*
 * Chooses and builds the fetcher for one ad request. If the request item carries a custom ad
 * request, the factory bound to its template is used. Otherwise the factory bound to the given ad
 * network is used. Each provider is resolved only on the path that is taken.
 */
package ru.pelrorex.modules.ads.framework.unite.fetcher

import android.content.Context
import dagger.Reusable
import javax.inject.Inject
import javax.inject.Provider
import ru.pelrorex.modules.ads.framework.custom.CustomAdTemplate
import ru.pelrorex.modules.ads.framework.unite.AdNetwork

@Reusable
class AdFetcherFactory @Inject constructor(
    private val adNetworkFetcherFactories: Map<AdNetwork, @JvmSuppressWildcards Provider<UniteAdFetcher.Factory>>,
    private val customFetcherFactories: Map<CustomAdTemplate, @JvmSuppressWildcards Provider<UniteAdFetcher.Factory>>,
) {

    fun create(
        context: Context,
        adNetwork: AdNetwork,
        requestData: UniteAdFetcher.RequestData,
        callback: UniteAdFetcher.Callback,
    ): UniteAdFetcher {
        // An unbound custom template fails with IllegalStateException. An unbound network fails
        // with NoSuchElementException from getValue. When a custom request is present, the network
        // map is never consulted.
        val factory = requestData.requestItem.customAdRequest?.let { customRequest ->
            customFetcherFactories[customRequest.template]?.get()
                ?: error("Fetcher for ${customRequest.template.name} custom template not found")
        } ?: adNetworkFetcherFactories.getValue(adNetwork).get()

        return factory.create(context, requestData, callback)
    }

}
