/*
 * Asks the server for the app's install source.
 */
package ru.pelrorex.modules.core.api.services

import retrofit2.http.GET
import retrofit2.http.Query
import ru.pelrorex.modules.core.api.model.InstallSource

interface InstallSourceApi {
    /**
     * Retrofit drops null query values, so only the device ids actually passed are sent.
     */
    @GET("/apps/install_source/")
    suspend fun getInstallSource(
        @Query("device_id_appmetrica") deviceIdAppMetrica: String? = null,
        @Query("device_id") deviceId: String? = null,
        @Query("device_ad_id") deviceAdId: String? = null
    ): InstallSource
}
