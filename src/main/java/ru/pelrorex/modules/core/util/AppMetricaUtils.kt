/*
 * Fetches the AppMetrica device ID once per process and keeps it in memory, turning the SDK's
 * listener callback into a suspending call. The first load fills the cache, so later calls return
 * at once without asking the SDK again.
 */
package ru.pelrorex.modules.core.util

import com.yandex.metrica.AppMetricaDeviceIDListener
import com.yandex.metrica.YandexMetrica
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

object AppMetricaUtils {

    private var appMetricaDeviceId: String? = null

    suspend fun getAppMetricaDeviceId(): String? {
        // A cached null does not count as cached, so a null ID sends a new request on every call.
        appMetricaDeviceId?.let { return it }
        return suspendCancellableCoroutine { cont ->
            YandexMetrica.requestAppMetricaDeviceID(object : AppMetricaDeviceIDListener {
                override fun onLoaded(deviceId: String?) {
                    appMetricaDeviceId = deviceId
                    // If the caller was cancelled, it is not resumed, but the cache is still
                    // filled for later calls.
                    if (cont.isActive) {
                        cont.resume(deviceId)
                    }
                }

                // On error the caller gets an exception carrying the reason, and the cache stays
                // empty.
                override fun onError(reason: AppMetricaDeviceIDListener.Reason) {
                    cont.resumeWithException(AppmetricaDeviceIdException(reason))
                }
            })
        }
    }

    class AppmetricaDeviceIdException(private val reason: AppMetricaDeviceIDListener.Reason) : Exception()
}
