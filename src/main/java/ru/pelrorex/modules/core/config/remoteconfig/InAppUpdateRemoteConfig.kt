/*
 * Reads the in-app update entries for this application from a remote config JSON string that maps
 * application ids to lists of priority and version pairs. Only the list under appConfig.appId is
 * returned; a parse error, a null parse result or a missing id each give an empty list. The key is
 * marked non-loggable, and its default is an empty string.
 */
package ru.pelrorex.modules.core.config.remoteconfig

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import javax.inject.Inject
import ru.pelrorex.modules.core.config.app.ApplicationConfig
import timber.log.Timber

class InAppUpdateRemoteConfig @Inject constructor(
    private val remoteConfig: RemoteConfig,
    private val appConfig: ApplicationConfig
) {

    private val gson: Gson = Gson()

    fun getUpdates(): List<Update> {
        val rawData = remoteConfig.getString(ANDROID_UPDATES_PRIORITY)
        // TypeToken keeps the generic map type at runtime, so Gson builds Update objects instead
        // of plain maps.
        val type = object : TypeToken<Map<String, List<Update>>>() {}.type

        return try {
            gson
                .fromJson<Map<String, List<Update>>>(rawData, type)?.get(appConfig.appId).orEmpty()
        } catch (e: JsonParseException) {
            Timber.e(e)
            emptyList()
        }
    }

    companion object {
        private const val ANDROID_UPDATES_PRIORITY = "android_updates_priority"
    }

    object Initializer : IRemoteConfigInitializer {

        override val defaults: Map<String, String>
            get() = mapOf(ANDROID_UPDATES_PRIORITY to "")

        override val nonLoggableKeys: List<String>
            get() = listOf(ANDROID_UPDATES_PRIORITY)
    }

    /**
     * Gson sets the fields by reflection despite the private setters; absent keys leave them at 0.
     */
    class Update {
        @SerializedName("priority")
        var priority: Int = 0
            private set
        @SerializedName("version")
        var version: Int = 0
            private set
    }

}
