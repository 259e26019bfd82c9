/*
 * Fetches targeting segments for the device's advertising id and keeps the latest map in a
 * preference-backed property. fetch runs in the application scope: it reads the id on the IO
 * dispatcher, asks the API for segments for that id and the country site, and stores the result
 * only if both steps succeed. get returns the stored map.
 */
package ru.pelrorex.modules.ads.framework.unite.special

import android.annotation.SuppressLint
import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.pelrorex.modules.ads.framework.unite.special.segments.SpecialTargetingSegmentsApi
import ru.pelrorex.modules.core.config.app.ApplicationConfig
import ru.pelrorex.modules.core.l10n.CountryCode
import ru.pelrorex.modules.core.user.AppPreferences
import ru.pelrorex.modules.core.util.extensions.custom
import ru.pelrorex.modules.utils.extensions.logExceptionHandler
import ru.pelrorex.modules.utils.text.StringUtils

@SuppressLint("CheckResult")
class SpecialTargetingSegmentsProvider @Inject constructor(
    private val appContext: Context,
    private val applicationScope: CoroutineScope,
    config: ApplicationConfig,
    private val api: SpecialTargetingSegmentsApi,
    appPreferences: AppPreferences,
) {

    /**
     * Lowercased with Locale.US, so the site string does not depend on the device locale.
     */
    private val site: String = CountryCode.getByApplicationType(config.applicationType).codeName.lowercase(Locale.US)

    /**
     * Stored under a hashed key, with an empty map as the default that get returns before any
     * fetch succeeds.
     */
    private var segments: Map<String, String> by appPreferences.adapter.preferences.custom(
        key = StringUtils.md5("special_targeting_segments"),
        defaultValue = emptyMap()
    )

    private var job: Job? = null

    fun fetch() {
        // Cancelling first means an older fetch is stopped before a new one starts.
        job?.cancel()
        job = applicationScope.launch(logExceptionHandler) {
            // runCatching turns any failure, such as a null id failing the !! check, into null
            // here, and the old segments stay untouched.
            val gaid = getGaid().getOrNull() ?: return@launch
            val segments = getSegments(gaid).getOrNull() ?: return@launch
            this@SpecialTargetingSegmentsProvider.segments = segments
        }
    }

    private suspend fun getGaid(): Result<String> = runCatching {
        withContext(Dispatchers.IO) {
            AdvertisingIdClient.getAdvertisingIdInfo(appContext).id!!
        }
    }

    private suspend fun getSegments(gaid: String): Result<Map<String, String>> = runCatching { api.getSegments(site, gaid) }

    fun get(): Map<String, String> = segments
}
