/*
 * Implements StandardAnalyticsService by forwarding to YandexMetrica. Events are reported as-is,
 * and init does nothing. trackUserProfile ties the profile to the injected androidId, then reports
 * the login id, push setting and subscription type read at call time.
 */
package ru.pelrorex.modules.core.analytics.core

import android.app.Application
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.profile.Attribute
import com.yandex.metrica.profile.UserProfile
import javax.inject.Inject
import ru.pelrorex.modules.core.auth.AuthManager
import ru.pelrorex.modules.core.push.PushPreferences
import ru.pelrorex.modules.core.user.AppPreferences
import ru.pelrorex.modules.utils.text.StringUtils

class Appmetrica @Inject constructor(
    private val androidId: String,
    private val authManager: AuthManager,
    private val prefs: AppPreferences,
    private val pushPrefs: PushPreferences
) : StandardAnalyticsService {

    override fun init(app: Application) {
    }

    override fun track(event: String, attributes: Map<String, String?>) {
        YandexMetrica.reportEvent(event, attributes)
    }

    override fun trackUserProfile() {
        // The profile ID is set before reporting, so the profile below is attached to this device
        // id.
        YandexMetrica.setUserProfileID(androidId)
        YandexMetrica.reportUserProfile(createUserProfile())
    }

    /**
     * создаем профиль пользователя в appmetrica
     * логин, подписка, настройка пуш-уведомлений
     */
    private fun createUserProfile(): UserProfile {
        // A non-positive id such as -1 is reported as "0".
        val userId = if (authManager.id > 0) authManager.id else 0L
        val notificationsEnabled = pushPrefs.pushesEnabled
        // When StringUtils.notEmpty rejects the stored value, "no_subscription" is sent instead.
        val subscriptionType = prefs.subscriptionType.takeIf { StringUtils.notEmpty(it) } ?: "no_subscription"

        return UserProfile.newBuilder()
            .apply(Attribute.name().withValue(userId.toString()))
            .apply(Attribute.notificationsEnabled().withValue(notificationsEnabled))
            .apply(Attribute.customString("paid_subscription").withValue(subscriptionType))
            .build()
    }

    companion object
}
