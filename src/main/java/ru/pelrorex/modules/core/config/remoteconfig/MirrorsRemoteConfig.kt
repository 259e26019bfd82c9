/*
 * Parses the JSON held under the "domains" remote config key into mirror hosts for the API and the
 * recommender, plus a map of custom mirrors, and keeps the result in memory. Parsing runs once at
 * construction and again after each activation that RemoteConfig emits, collected in the injected
 * application scope, so the getters read the most recent parse. When parsing fails, the stored
 * data becomes null and all three getters return null.
 */
package ru.pelrorex.modules.core.config.remoteconfig

import android.annotation.SuppressLint
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.annotations.SerializedName
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

@SuppressLint("CheckResult")
class MirrorsRemoteConfig @Inject constructor(private val applicationScope : CoroutineScope, private val remoteConfig: RemoteConfig) {

    private val gson: Gson = Gson()

    private var data: Data? = null

    /**
     * Parsing happens before the subscription, so the getters return data, or null, from the first
     * access.
     */
    init {
        updateData()

        remoteConfig.observeActivations()
            .onEach { updateData() }
            .launchIn(applicationScope)
    }

    val apiMirror: String?
        get() = data?.api

    val recommenderMirror: String?
        get() = data?.recommender

    val customMirrors: Map<String, String>?
        get() = data?.customMirrors

    private fun updateData() {
        val dataFromRemote = remoteConfig.getString(KEY)
        // A malformed payload is logged and clears the data rather than keeping the previously
        // parsed mirrors.
        data = try {
            gson.fromJson(dataFromRemote, Data::class.java)
        } catch (e: JsonParseException) {
            Timber.e(e)
            null
        }
    }

    class Data {
        @SerializedName("api")
        val api: String? = null

        @SerializedName("recommender")
        val recommender: String? = null

        @SerializedName("custom")
        val customMirrors: Map<String, String>? = null
    }

    /**
     * Registering this key's default lets RemoteConfig's debug key check pass for "domains".
     */
    object Initializer : IRemoteConfigInitializer {
        override val defaults: Map<String, String>
            get() = DEFAULT_VALUES
    }

    companion object {
        private const val KEY = "domains"

        private val DEFAULT_VALUES = mapOf(KEY to "")
    }
}
