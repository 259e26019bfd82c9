/*
 * Forwards analytics to the MyTracker SDK: init starts the tracker with the SDK key from
 * ApplicationConfig, events and login or registration calls go straight to MyTracker, and profile
 * updates set its custom user id.
 */
package ru.pelrorex.modules.core.analytics

import android.app.Application

import com.my.tracker.MyTracker

import javax.inject.Inject

import ru.pelrorex.modules.core.auth.AuthManager
import ru.pelrorex.modules.core.config.app.ApplicationConfig

class MyTrackerService @Inject constructor(
    private val authManager: AuthManager,
    private val appConfig: ApplicationConfig
) : AnalyticsService {

    override fun init(app: Application) = MyTracker.initTracker(appConfig.myTrackerSdkKey, app)

    override fun track(event: String, attributes: Map<String, String>) = MyTracker.trackEvent(event, attributes)

    override fun trackUserProfile() {
        // Non-positive ids are sent as 0.
        val userId = if (authManager.id > 0L) authManager.id else 0L
        MyTracker.getTrackerParams().setCustomUserId(userId.toString())
    }

    override fun trackLogin(userId: String) = MyTracker.trackLoginEvent(userId, null)

    override fun trackRegistration(userId: String) = MyTracker.trackRegistrationEvent(userId, null)
}
