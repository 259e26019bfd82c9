/*
 * Keeps a personal-digest push subscription on the server in step with local conditions. sync
 * compares whether the user should get the digest with the subscription state persisted in
 * preferences. If they differ, toggle launches one coroutine on the app scope to call subscribe or
 * unsubscribe. Only a successful response updates the stored state, so a failed or skipped request
 * leaves the mismatch for the next sync to retry.
 */
package ru.pelrorex.modules.core.digest

import java.util.concurrent.CancellationException

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import ru.pelrorex.modules.core.ab.tests.PersonalDigestABRemoteConfig
import ru.pelrorex.modules.core.auth.AuthManager
import ru.pelrorex.modules.core.push.PushEventType
import ru.pelrorex.modules.core.push.PushPreferences
import ru.pelrorex.modules.core.user.AppPreferences
import ru.pelrorex.modules.core.util.AppMetricaUtils
import ru.pelrorex.modules.core.util.extensions.int

import timber.log.Timber

class PersonalDigestManager @Inject constructor(
    private val personalDigestRemoteConfig: PersonalDigestABRemoteConfig,
    private val authManager: AuthManager,
    private val pushPrefs: PushPreferences,
    private val api: PersonalDigestSubscribeApi,
    appPreferences: AppPreferences,
    private val appScope: CoroutineScope,
    private val androidId: String
) {
    companion object {}

    private var job: Job? = null

    // 0 - undefined, 1 - subscribed, 2 - unsubscribed
    private var state: Int by appPreferences.adapter.preferences.int("personal_digest_subscription_state", 0)

    /**
     * Because shouldReceivePersonalDigest never returns null, the undefined state 0 always differs
     * from it, so the first sync always sends a request.
     */
    private fun isSubscribed(): Boolean? = when (state) {
        1 -> true
        2 -> false
        else -> null
    }

    fun sync() {
        val shouldReceivePersonalDigest = shouldReceivePersonalDigest()
        if (shouldReceivePersonalDigest != isSubscribed()) {
            toggle(shouldReceivePersonalDigest)
        }
    }

    private fun toggle(subscribe: Boolean) {
        // While an earlier request runs, new toggles are dropped, even ones asking for the
        // opposite direction.
        if (job?.isActive == true) return
        job = appScope.launch {
            try {
                // Without an AppMetrica device id, the coroutine ends with no request and no state
                // change.
                val appMetricaDeviceId = AppMetricaUtils.getAppMetricaDeviceId() ?: return@launch
                val subscriptionInfo = PersonalDigestSubscribeRequest(appMetricaDeviceId, androidId)
                val response =
                    if (subscribe) {
                        api.subscribe(subscriptionInfo)
                    } else {
                        api.unsubscribe(subscriptionInfo)
                    }
                if (response.isSuccessful) {
                    state =
                        if (subscribe) {
                            1
                        } else {
                            2
                        }
                }
            } catch (e: Exception) {
                // Cancellation is not logged; any other exception is logged and the state stays
                // unchanged.
                if (e !is CancellationException) {
                    Timber.e(e)
                }
            }
        }
    }

    /**
     * All four checks must hold; for example, a logged-out user with id 0 gets false.
     */
    private fun shouldReceivePersonalDigest(): Boolean =
        authManager.id > 0 &&
            personalDigestRemoteConfig.isEnabled &&
            pushPrefs.pushesEnabled &&
            pushPrefs.get(PushEventType.BREAKING_NEWS)
}
