package ru.pelrorex.modules.core.api.services

import io.reactivex.Single
import retrofit2.http.GET
import ru.pelrorex.modules.core.api.model.GeoDataResponse

/**
 * The country the site sees the device in, by its address.
 */
interface GeoApi {

    @GET("/stat/export/iphone/get_geo")
    fun getGeoData(): Single<GeoDataResponse>
}
