/*
 * Sends analytics to AppMetrica through the static YandexMetrica API: events are reported directly
 * with their attribute map, while profile updates set the profile ID to the injected androidId and
 * report a profile built from auth, push and subscription preferences. Init, login and
 * registration do nothing here.
 */
package ru.pelrorex.modules.core.analytics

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
) : AnalyticsService {

    override fun init(app: Application) = Unit

    public override fun trackLogin(userId: String) = Unit

    public override fun trackRegistration(userId: String) = Unit

    override fun track(event: String, attributes: Map<String, String>) = YandexMetrica.reportEvent(event, attributes)


    override fun trackUserProfile() {
        YandexMetrica.setUserProfileID(androidId)
        YandexMetrica.reportUserProfile(createUserProfile())
    }

    private fun createUserProfile(): UserProfile {
        // Any non-positive id, e.g. -5, is reported as 0.
        val userId = if (authManager.id > 0L) authManager.id else 0L
        val pushesEnabled = pushPrefs.arePushesEnabled()

        val subscriptionType = prefs.subscriptionType
        // When StringUtils.notEmpty rejects the stored type, the attribute reads no_subscription
        // instead.
        val subscription = if (StringUtils.notEmpty(subscriptionType)) subscriptionType else "no_subscription"

        return UserProfile.newBuilder()
                .apply(Attribute.name().withValue(userId.toString()))
                .apply(Attribute.notificationsEnabled().withValue(pushesEnabled))
                .apply(Attribute.customString(PROPERTY_SUBSCRIPTION).withValue(subscription))
                .build()
    }

    companion object {
        /**
         * Custom profile attribute key under which the subscription string is reported.
         */
        private const val PROPERTY_SUBSCRIPTION = "paid_subscription"
    }
}
