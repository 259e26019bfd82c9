/*
 * Runs three push-server steps in the application scope: token registration, settings and
 * subscriptions. The steps chain, so registration is followed by settings, and settings by the
 * digest sync and, on request, subscriptions. Each later step starts only after the earlier one
 * succeeded. Starting a step again cancels its running job, so the newest request wins. init()
 * picks the entry point from the stored version and token, and on its first call it also starts
 * listening for favourite and language changes.
 */
package ru.pelrorex.modules.core.push

import android.content.Context

import com.google.firebase.messaging.FirebaseMessaging

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await

import ru.pelrorex.modules.core.config.app.ApplicationConfig
import ru.pelrorex.modules.core.digest.PersonalDigestManager
import ru.pelrorex.modules.core.favorites.matches.FavoriteMatchesManager
import ru.pelrorex.modules.core.favorites.tags.FavoriteTagsManager
import ru.pelrorex.modules.core.language.AppLanguageManager
import ru.pelrorex.modules.core.push.task.PushRegistrationTask
import ru.pelrorex.modules.core.push.task.UpdatePushSettingsTask
import ru.pelrorex.modules.core.push.task.UpdatePushSubscriptionsTask

import timber.log.Timber

/**
 * Keeps the push server in step with the app: registers the push token, sends the push settings
 * and the subscriptions (favourite tags and matches). A failed request is repeated with a delay
 * that triples each time (5 s, 15 s, 45 s...).
 */
@Singleton
class PushManager @Inject constructor(
    private val context: Context,
    private val applicationScope: CoroutineScope,
    private val config: ApplicationConfig,
    val preferences: PushPreferences,
    private val registerPushToken: PushRegistrationTask,
    private val updatePushSettings: UpdatePushSettingsTask,
    private val updatePushSubscriptions: UpdatePushSubscriptionsTask,
    private val favTagManager: FavoriteTagsManager,
    private val favMatchManager: FavoriteMatchesManager,
    private val personalDigestManager: PersonalDigestManager,
    private val languageManager: AppLanguageManager,
) {

    /**
     * One job per step. Restarting a step cancels the old job, including one waiting in
     * repeatUntilDone's delay, so retries of the same step never pile up.
     */
    private var registrationJob: Job? = null
    private var settingsJob: Job? = null
    private var subscriptionsJob: Job? = null
    /**
     * init() may run more than once, and each run syncs again. This flag makes sure the change
     * listeners are launched only once.
     */
    private var initialized = false

    fun init() {
        // The registration branch calls updatePushSettings(true) when it finishes, so both
        // branches end with settings followed by subscriptions.
        if (isRegistrationNeeded()) {
            registerAndUpdateSettings()
        } else {
            updatePushSettings(true)
        }

        if (initialized) return
        initialized = true
        // Favourites are what the user gets pushes about, so every change goes to the server.
        merge(favTagManager.changes, favMatchManager.changes)
            .onEach { updatePushSubscriptions() }
            .launchIn(applicationScope)
        // Pushes come in the app's language.
        languageManager.languageChanges
            .onEach { updatePushSettings(false) }
            .launchIn(applicationScope)
    }

    fun registerAndUpdateSettings() {
        // Cancelling an earlier registration also drops the settings call that would have followed
        // it, because that call sits after the retry loop in the same coroutine.
        registrationJob?.cancel()
        registrationJob = applicationScope.launch {
            repeatUntilDone("registration") {
                // The token is fetched inside the retried block, so a failed token fetch is
                // retried just like a failed server call.
                val token = FirebaseMessaging.getInstance().token.await()
                registerPushToken.run(token)
            }
            // Reached only after registration succeeded.
            updatePushSettings(true)
        }
    }

    fun updatePushSettings(shouldUpdateSubscriptions: Boolean) {
        settingsJob?.cancel()
        settingsJob = applicationScope.launch {
            repeatUntilDone("settings") {
                updatePushSettings.run()
            }
            // Sits outside the retry loop, so it runs once for each successful settings update.
            personalDigestManager.sync()
            // Language changes pass false: only the settings differ then, so the subscriptions are
            // not sent again.
            if (shouldUpdateSubscriptions) {
                updatePushSubscriptions()
            }
        }
    }

    fun updatePushSubscriptions() {
        subscriptionsJob?.cancel()
        subscriptionsJob = applicationScope.launch {
            repeatUntilDone("subscriptions") {
                updatePushSubscriptions.run()
            }
        }
    }

    /**
     * Registration is repeated after an app update (the stored version differs) or without a token.
     */
    private fun isRegistrationNeeded(): Boolean =
        preferences.versionCode != config.versionCode || preferences.pushToken.isEmpty()

    /**
     * Repeats block until it returns normally. Example: three failures wait 5,000, then 15,000,
     * then 45,000 ms, and a fourth attempt that succeeds returns. The loop ends only on success or
     * when its job is cancelled.
     */
    private suspend fun repeatUntilDone(name: String, block: suspend () -> Unit) {
        var delayMs = INIT_DELAY_MS
        while (true) {
            try {
                block()
                return
            } catch (e: kotlinx.coroutines.CancellationException) {
                throw e
            } catch (e: Exception) {
                Timber.e(e, "Push $name failed, will repeat in $delayMs ms")
            }
            // delay can be cancelled, so a cancel during the wait ends the loop at once.
            delay(delayMs)
            delayMs *= 3
        }
    }

    private companion object {
        const val INIT_DELAY_MS = 5_000L
    }
}
