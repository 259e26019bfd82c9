/*
 * Retrofit call that fetches a string-to-string map for one site and sends the login as the
 * user-id header.
 */
package ru.pelrorex.modules.ads.framework.unite.special.segments

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path

interface SpecialTargetingSegmentsApi {
    @GET("/segments/{site}/")
    suspend fun getSegments(@Path("site") site: String, @Header("user-id") login: String): Map<String, String>
}
