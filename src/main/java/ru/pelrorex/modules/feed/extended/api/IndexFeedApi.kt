/*
 * Retrofit calls that fetch the main page as a list of sections; both overloads hit the same path
 * and differ only in how the section is picked.
 */
package ru.pelrorex.modules.feed.extended.api

import retrofit2.http.GET
import retrofit2.http.Query
import ru.pelrorex.modules.feed.extended.api.model.IndexPageSection

interface IndexFeedApi {

    @GET("/stat/export/iphone/main_page.json")
    suspend fun getIndexFeedSections(
        @Query("section_id") sectionId: Long,
        @Query("sort") sort: String?,
        @Query("happy_birthday") happyBirthday: Int?,
        @Query("geo") geo: String?,
    ): List<IndexPageSection>

    /**
     * Same request keyed by section name instead of id; Retrofit leaves a null sort,
     * happy_birthday or geo out of the URL.
     */
    @GET("/stat/export/iphone/main_page.json")
    suspend fun getIndexFeedSections(
        @Query("section_name") sectionName: String,
        @Query("sort") sort: String?,
        @Query("happy_birthday") happyBirthday: Int?,
        @Query("geo") geo: String?,
    ): List<IndexPageSection>
}
