/*
 * Sends analytics user properties for locale, comment view mode and push notification settings
 * once the app process is in the foreground. execute starts this work with launchWhenResumed on
 * the process lifecycle and then joins it. The task therefore finishes only after the process has
 * reached RESUMED and the tracking has run.
 */
package ru.pelrorex.modules.core.initialization.task

import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope

import java.util.Locale

import javax.inject.Inject

import ru.pelrorex.modules.core.analytics.UserProperties
import ru.pelrorex.modules.core.analytics.core.Analytics
import ru.pelrorex.modules.core.analytics.push.PushSettingsTracker
import ru.pelrorex.modules.core.initialization.InitializationState
import ru.pelrorex.modules.core.initialization.InitializationTask
import ru.pelrorex.modules.core.user.SessionManager
import ru.pelrorex.modules.core.user.UIPreferences
import ru.pelrorex.modules.core.util.extensions.areAllNotificationsEnabled

public class TrackPropertiesInitializationTask @Inject constructor(
    private val analytics: Analytics,
    private val sessionManager: SessionManager,
    private val uiPreferences: UIPreferences,
    private val notificationManager: NotificationManagerCompat,
    private val pushSettingsTracker: PushSettingsTracker
) : InitializationTask<Unit, Unit>() {

    override val dependencies: List<Class<out InitializationTask<*, *>>> = listOf(
        CoreInitializationTask::class.java
    )

    override suspend fun execute(
        input: Unit?,
        dependencies: Map<Class<out InitializationTask<*, *>>, InitializationState<*>>
    ) {
        ProcessLifecycleOwner.get().lifecycleScope.launchWhenResumed {
            // Locale, comments view mode and the main push settings are sent only in the first
            // session of the current app version.
            if (sessionManager.isVersionFirstSession) {
                pushSettingsTracker.trackMainSettings()

                analytics.trackProperty(UserProperties.LOCALE, Locale.getDefault().displayLanguage)
                analytics.trackProperty(UserProperties.COMMENTS_VIEWTYPE, uiPreferences.commentsTierMode.value)
            }

            // The system notification state and the enabled push flags are sent on every run, so
            // changes made between sessions are picked up.
            analytics.trackProperty(UserProperties.PUSH_STATE_SYSTEM, notificationManager.areAllNotificationsEnabled())
            pushSettingsTracker.trackEnabledFlags()
        }.join()
    }
}
