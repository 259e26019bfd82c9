/*
 * A Retrofit service that fetches one fixed JSON config file and returns its text as a Single
 * String.
 */
package ru.pelrorex.modules.core.api.services

import io.reactivex.Single
import retrofit2.http.GET

interface BookmakerConfigApi {

    @GET("/storage/img/configs/age_check_enabled.json")
    fun getBookmakerAgeCheckConfig(): Single<String>
}
