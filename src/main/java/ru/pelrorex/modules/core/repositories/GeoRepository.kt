/*
 * Resolves the user's country by requesting geo data and mapping its country code to a GeoCountry.
 */
package ru.pelrorex.modules.core.repositories

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import ru.pelrorex.modules.core.api.services.GeoApi
import ru.pelrorex.modules.core.repositories.model.GeoCountry

class GeoRepository @Inject constructor(
    private val geoApi: GeoApi,
) {

    fun getCountry(): Single<GeoCountry> {
        // The request is subscribed on the IO scheduler. No observeOn is applied, so the caller
        // chooses the thread for results.
        return geoApi.getGeoData()
            .subscribeOn(Schedulers.io())
            .map { GeoCountry.getByName(it.countryCode) }
    }
}
