/*
 * Runs the base startup work, which takes no input, returns nothing and needs no other task first.
 * ApplinkInitializationTask lists it as a dependency. Push, session tracking, the new session, A/B
 * activation, migrations and the language are handled in that fixed order within one suspend call.
 */
package ru.pelrorex.modules.core.initialization.task

import javax.inject.Inject

import ru.pelrorex.modules.core.ab.ABActivator
import ru.pelrorex.modules.core.analytics.sessions.SessionsTracker
import ru.pelrorex.modules.core.initialization.InitializationState
import ru.pelrorex.modules.core.initialization.InitializationTask
import ru.pelrorex.modules.core.language.AppLanguageManager
import ru.pelrorex.modules.core.language.Language
import ru.pelrorex.modules.core.push.PushManager
import ru.pelrorex.modules.core.tasks.update.IMigrationManager
import ru.pelrorex.modules.core.user.SessionManager

class CoreInitializationTask @Inject constructor(
    private val sessionManager: SessionManager,
    private val sessionsTracker: SessionsTracker,
    private val pushManager: PushManager,
    private val migrationManager: IMigrationManager,
    private val abActivator: ABActivator,
    private val appLanguageManager: AppLanguageManager
) : InitializationTask<Unit, Unit>() {

    override val dependencies: List<Class<out InitializationTask<*, *>>> =
        listOf()

    override suspend fun execute(
        unit: Unit?, dependResults: Map<Class<out InitializationTask<*, *>>, InitializationState<*>>
    ) {
        pushManager.init()
        sessionsTracker.init()
        sessionManager.onNewSessionStart()
        // A/B activation reads currentVersionSession, so it comes after onNewSessionStart has
        // recorded the new session.
        abActivator.activate(sessionManager.currentVersionSession)
        migrationManager.checkAndMigrate()

        // Single-language apps are forced to RU on every start. Multi-language apps keep whatever
        // language the manager already holds.
        if (!appLanguageManager.isMultiLangApp()) {
            appLanguageManager.setLanguage(Language.RU)
        }
    }
}
