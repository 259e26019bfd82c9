package ru.pelrorex.modules.core.manualupdate.data.api

import retrofit2.http.GET
import ru.pelrorex.modules.core.manualupdate.data.model.AppManualUpdateInfo

/**
 * The site's list of the latest versions of its apps, read by the manual update.
 */
interface ManualUpdateApi {

    @GET("/storage/img/configs/apps_update_info.json")
    suspend fun getAppsUpdateInfo(): List<AppManualUpdateInfo>
}
