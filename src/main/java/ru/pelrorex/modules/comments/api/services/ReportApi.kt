package ru.pelrorex.modules.comments.api.services

import retrofit2.http.POST
import retrofit2.http.Query
import ru.pelrorex.modules.comments.api.model.AbuseResponse

/**
 * Complaints about users' content (comments), sent to the site's abuse list.
 */
interface ReportApi {

    @POST("/stat/export/iphone/abuse/add.json")
    suspend fun addAbuse(
        @Query("object_id") id: String,
        @Query("object_class") objectClass: String,
        @Query("text") text: String
    ): AbuseResponse
}
