/*
 * Wraps the push notification service so callers pass only an FCM token and their choices. Every
 * call adds the app id as bundle and the push secret from ApplicationConfig. Each posting method
 * builds its body with PushRequestBuilder and sends it under a fixed method name.
 * getAllSubscriptions instead calls its own endpoint and returns parsed Subscriptions.
 */
package ru.pelrorex.modules.core.api

import javax.inject.Inject
import ru.pelrorex.modules.core.api.model.Subscriptions
import ru.pelrorex.modules.core.api.services.PushApi
import ru.pelrorex.modules.core.config.app.ApplicationConfig
import ru.pelrorex.modules.core.language.AppLanguageManager
import ru.pelrorex.modules.core.push.PushEventType
import ru.pelrorex.modules.core.push.PushRequestBuilder

class PushApiWrapper @Inject constructor(
    private val api: PushApi,
    private val appConfig: ApplicationConfig,
    private val appLanguageManager: AppLanguageManager
) {

    /**
     * The body holds only the token, so no tag, match or category lists are needed to drop
     * everything.
     */
    suspend fun unsubscribeAll(fcmToken: String) = api.post(
        bundle = appConfig.appId,
        secret = appConfig.pushSecretKey,
        method = "unsubscribe_all",
        body = PushRequestBuilder.unsubscribeAll(fcmToken)
    )

    /**
     * Besides the per-event on/off map, the body carries the debug flag as sandbox and the current
     * app language's push language, read at call time.
     */
    suspend fun updateEventsSettings(fcmToken: String, eventsSettings: Map<PushEventType, Boolean>) =
            api.post(
                bundle = appConfig.appId,
                secret = appConfig.pushSecretKey,
                method = "gsettings",
                body = PushRequestBuilder.updateSettings(
                    token = fcmToken,
                    sandbox = appConfig.isDebug,
                    settings = eventsSettings,
                    language = appLanguageManager.language.pushLanguage
                )
            )

    suspend fun addSubscriptions(
        fcmToken: String,
        tags: List<Long>,
        matches: List<Long>,
        categories: List<Long>
    ) = toggleSubscriptions(fcmToken, tags, matches, categories, add = true)

    suspend fun removeSubscriptions(
        fcmToken: String,
        tags: List<Long>,
        matches: List<Long>,
        categories: List<Long>
    ) = toggleSubscriptions(fcmToken, tags, matches, categories, add = false)

    /**
     * Adding and removing send the same body built from the three id lists. Only the method name,
     * subscribe or unsubscribe, decides which way the server applies it.
     */
    private suspend fun toggleSubscriptions(
        fcmToken: String,
        tags: List<Long>,
        matches: List<Long>,
        categories: List<Long>,
        add: Boolean
    ) = api.post(
        bundle = appConfig.appId,
        secret = appConfig.pushSecretKey,
        method = if (add) "subscribe" else "unsubscribe",
        body = PushRequestBuilder.updateSubscriptions(
            token = fcmToken,
            tagIds = tags,
            matchIds = matches,
            categoriesIds = categories
        )
    )

    suspend fun getAllSubscriptions(fcmToken: String): Subscriptions = api.getAllSubscriptions(
        bundle = appConfig.appId,
        secret = appConfig.pushSecretKey,
        token = fcmToken
    )
}
