/*
 * Handles a new push token: if a different token was stored, it is unsubscribed; once per stored
 * flag, a legacy token fetched straight from Firebase is unsubscribed too; then the new token and
 * app version code are saved and reported to analytics. Unsubscribing removes all subscriptions
 * for that token and turns every event type off. If any unsubscribe call throws, run exits before
 * the preferences are written.
 */
package ru.pelrorex.modules.core.push.task

import com.google.firebase.iid.FirebaseInstanceId

import javax.inject.Inject

import ru.pelrorex.modules.core.analytics.UserProperties
import ru.pelrorex.modules.core.analytics.core.Analytics
import ru.pelrorex.modules.core.api.PushApiWrapper
import ru.pelrorex.modules.core.config.app.ApplicationConfig
import ru.pelrorex.modules.core.push.PushEventType
import ru.pelrorex.modules.core.push.PushPreferences
import ru.pelrorex.modules.core.util.extensions.cancellable

class PushRegistrationTask @Inject constructor(
        private val config: ApplicationConfig,
        private val api: PushApiWrapper,
        private val prefs: PushPreferences,
        private val analytics: Analytics
) {
    suspend fun run(token: String) {
        // проверяем есть ли старый токен
        val oldToken = prefs.pushToken.orEmpty()
        // A first registration, where the stored token is empty, or an unchanged token skips
        // unsubscribing.
        if (token != oldToken && oldToken.isNotEmpty()) {
            // отписываем старый токен
            unsubscribeToken(oldToken)
        }

        if (!prefs.isLegacyTokenUnsubscribed) {
            // вытаскиваем FCM токен напрямую из instance и отписываем его
            val fcmToken = runCatching {
                // A null token or any caught failure becomes an empty string, which skips the
                // legacy step.
                FirebaseInstanceId.getInstance().getToken(config.pushSenderId, "FCM") ?: ""
            }.cancellable().getOrElse { "" }

            // Skips a token already handled above and never disables the token being registered.
            if (fcmToken.isNotEmpty() && fcmToken != oldToken && fcmToken != token) {
                unsubscribeToken(fcmToken)
            }
        }
        // Set even when the fetch failed or nothing was unsubscribed, so the legacy step is not
        // retried.
        prefs.isLegacyTokenUnsubscribed = true

        prefs.pushToken = token
        prefs.versionCode = config.versionCode

        // отправляем токен для FCM в статистику
        analytics.trackProperty(UserProperties.PUSH_TOKEN, token)
    }

    private suspend fun unsubscribeToken(token: String) {
        api.unsubscribeAll(token)
        // disable every event type for this token
        val eventsSettings = PushEventType.values().associate { it to false }
        api.updateEventsSettings(token, eventsSettings)
    }
}
