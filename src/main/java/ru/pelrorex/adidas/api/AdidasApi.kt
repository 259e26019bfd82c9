/*
 * Retrofit calls that fetch three static JSON configs, each emitted once as a parsed list.
 */
package ru.pelrorex.adidas.api

import retrofit2.http.GET
import ru.pelrorex.adidas.api.model.AdidasBlogPost
import ru.pelrorex.adidas.api.model.AdidasCreative
import ru.pelrorex.adidas.api.model.AdidasEvent
import rx.Single

interface AdidasApi {

    /**
     * The leading slash resolves against the base URL's host and drops any path in the base URL.
     */
    @GET("/storage/img/configs/adidas-creatives.json")
    fun getCreatives(): Single<List<AdidasCreative>>

    @GET("/storage/img/configs/adidas-events.json")
    fun getEvents(): Single<List<AdidasEvent>>

    @GET("/storage/img/configs/adidas-blogposts.json")
    fun getBlogposts(): Single<List<AdidasBlogPost>>
}
