package ru.pelrorex.modules.settings.data.api

import retrofit2.http.GET
import retrofit2.http.Path
import ru.pelrorex.modules.settings.data.model.apps.OurApps

interface OurAppsApi {

    /**
     * The list of the maker's apps for one country, e.g. "ru".
     */
    @GET("/storage/img/configs/apps_list_data/{locale}/apps.json")
    suspend fun getOurApps(@Path("locale") country: String): OurApps
}
