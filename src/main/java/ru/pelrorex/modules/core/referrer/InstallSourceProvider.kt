/*
 * Looks up where the app was installed from and keeps the answer in preferences. `sync` starts a
 * background fetch in the application scope unless a result is already stored or the retry window
 * has closed. The fetch picks a device identifier, calls the install source API with it, and then
 * stores the result and the fetch times.
 */
package ru.pelrorex.modules.core.referrer

import android.content.Context

import com.google.android.gms.ads.identifier.AdvertisingIdClient

import dagger.Lazy

import javax.inject.Inject

import kotlin.time.Duration.Companion.days

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import ru.pelrorex.modules.core.api.model.InstallSource
import ru.pelrorex.modules.core.api.services.InstallSourceApi
import ru.pelrorex.modules.core.user.AppPreferences
import ru.pelrorex.modules.core.util.AppMetricaUtils
import ru.pelrorex.modules.core.util.extensions.cancellable
import ru.pelrorex.modules.core.util.extensions.customNullable
import ru.pelrorex.modules.core.util.extensions.long

import timber.log.Timber

class InstallSourceProvider @Inject constructor(
    private val context: Context,
    private val applicationScope: CoroutineScope,
    private val androidId: String,
    private val api: Lazy<InstallSourceApi>,
    appPrefs: AppPreferences,
) {

    private val prefs = appPrefs.adapter.preferences

    private var firstFetchTime by prefs.long("install_source_first_fetch_time")
    private var lastFetchTime by prefs.long("install_source_last_fetch_time")
    var installSource by prefs.customNullable<InstallSource>("install_source_data")
        private set

    fun sync() {
        if (installSource != null) return
        // Retries stop once the first and last successful fetches are more than a day apart; for
        // example, 0 and 90,000,000 ms differ by more than 86,400,000.
        if (lastFetchTime - firstFetchTime > 1.days.inWholeMilliseconds) return
        fetchInstallSource()
    }

    private fun fetchInstallSource() {
        applicationScope.launch {
            try {
                // Both lookups are lazy, so each runs only when awaited: the advertising ID is
                // fetched only after the AppMetrica ID comes back null.
                val deviceIdAsync = async(start = CoroutineStart.LAZY) { getAppMetricaDeviceId() }
                val aidAsync = async(start = CoroutineStart.LAZY) { getGaid() }

                // android_id может быть пустым
                val source = if (androidId.isNotEmpty()) {
                    api.get().getInstallSource(deviceId = androidId)
                } else {
                    val deviceId = deviceIdAsync.await()

                    if (deviceId != null) {
                        api.get().getInstallSource(deviceIdAppMetrica = deviceId)
                    } else {
                        // With no identifier at all, the coroutine ends without storing anything,
                        // so a later `sync` tries again.
                        val advertisingId = aidAsync.await() ?: return@launch
                        api.get().getInstallSource(deviceAdId = advertisingId)
                    }
                }

                installSource = source
                val currentTime = System.currentTimeMillis()
                // This keeps the window anchored to the first successful fetch.
                if (firstFetchTime <= 0) {
                    firstFetchTime = currentTime
                }
                lastFetchTime = currentTime
            } catch (error: Exception) {
                // Failures are only logged; stored data and times stay unchanged.
                Timber.e(error)
            }
        }
    }

    private suspend fun getAppMetricaDeviceId() = runCatching {
        AppMetricaUtils.getAppMetricaDeviceId()
    }.cancellable().getOrNull()

    /**
     * The Play services call runs on the IO dispatcher, and any failure yields null.
     */
    private suspend fun getGaid() = runCatching {
        withContext(Dispatchers.IO) {
            AdvertisingIdClient.getAdvertisingIdInfo(context).id
        }
    }.cancellable().getOrNull()

    companion object
}
