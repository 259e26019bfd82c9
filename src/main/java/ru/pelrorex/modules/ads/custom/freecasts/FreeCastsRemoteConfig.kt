/*
 * Exposes the "free_cast" remote config JSON as a FreeCastsConfig parsed with Gson. The init block
 * collects activations in the application scope and only raises a flag. The getter parses again on
 * the next read after that and caches the result, including null when parsing fails. Initializer
 * supplies "{}" as the default, which parses to a config with every field at its default.
 */
package ru.pelrorex.modules.ads.custom.freecasts

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ru.pelrorex.modules.core.config.remoteconfig.IRemoteConfigInitializer
import ru.pelrorex.modules.core.config.remoteconfig.RemoteConfig

class FreeCastsRemoteConfig @Inject constructor(
    private val applicationScope: CoroutineScope,
    private val remoteConfig: RemoteConfig,
    private val gson: Gson,
) {

    /**
     * Starts true so the first read of freeCastsConfig parses even before any activation.
     */
    private var invalidated = true

    init {
        remoteConfig.observeActivations()
            .onEach {
                invalidated = true
            }.launchIn(applicationScope)
    }

    private var data: FreeCastsConfig? = null

    val freeCastsConfig: FreeCastsConfig?
        get() {
            // Re-parse only after a remote config activation; a parse failure is cached as null
            if (invalidated) {
                data = runCatching {
                    gson.fromJson(remoteConfig.getString("free_cast"), FreeCastsConfig::class.java)
                }.getOrNull()
                invalidated = false
            }
            return data
        }

    class FreeCastsConfig {
        /**
         * With "{}" as input, bookmakerId stays 0 and the other fields stay null.
         */
        @SerializedName("bookmaker_id")
        val bookmakerId: Long = 0

        @SerializedName("tag_ids")
        val tagIds: List<Long>? = null

        @SerializedName("interval")
        val interval: String? = null

        @SerializedName("link")
        val url: String? = null

        @SerializedName("bookmaker_logo")
        val bookmakerLogo: String? = null

        @SerializedName("title")
        val title: String? = null
    }

    object Initializer : IRemoteConfigInitializer {

        override val defaults: Map<String, String>
            get() = mapOf(
                "free_cast" to "{}"
            )
    }

    companion object
}
