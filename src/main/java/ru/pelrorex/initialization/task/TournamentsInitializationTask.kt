/*
 * Loads the tournament list during startup, but only for one application type. Every other build
 * returns null and makes no load. Like its sibling tasks, it waits on the core and remote-config
 * tasks.
 */
package ru.pelrorex.initialization.task

import javax.inject.Inject

import ru.pelrorex.cache.TournamentsManager
import ru.pelrorex.modules.core.config.app.ApplicationConfig
import ru.pelrorex.modules.core.config.app.ApplicationType
import ru.pelrorex.modules.core.initialization.InitializationState
import ru.pelrorex.modules.core.initialization.InitializationTask
import ru.pelrorex.modules.core.initialization.task.CoreInitializationTask
import ru.pelrorex.modules.core.initialization.task.RemoteConfigInitializationTask
import ru.pelrorex.modules.storage.model.tournament.Tournament

class TournamentsInitializationTask @Inject constructor(
    private val appConfig: ApplicationConfig,
    private val tournamentsManager: TournamentsManager,
) : InitializationTask<Unit, List<Tournament>>() {
    override val dependencies: List<Class<out InitializationTask<*, *>>> = listOf(
        CoreInitializationTask::class.java,
        RemoteConfigInitializationTask::class.java,
    )

    /**
     * The result of loadTournaments is returned as this task's output, so tasks that depend on
     * this one can read the list from its state.
     */
    override suspend fun execute(
        input: Unit?,
        dependencies: Map<Class<out InitializationTask<*, *>>, InitializationState<*>>,
    ): List<Tournament>? = when {
        // The check is made on each call, so the application type configured at that moment
        // decides whether any load happens.
        appConfig.applicationType == ApplicationType.ETALON_SPORT -> tournamentsManager.loadTournaments()
        else -> null
    }
}
