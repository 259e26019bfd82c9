package ru.pelrorex.modules.core.util

import ru.pelrorex.modules.core.config.IRouter
import ru.pelrorex.modules.core.config.IRunnerFactory

/**
 * Opens the onboarding tour through the runner factory the graph registers under [TOUR]; an app
 * without it has no tour.
 */
object TourUtil {

    const val TOUR = "tour"

    private var runnerFactories: Map<String, IRunnerFactory> = emptyMap()

    @JvmStatic
    fun init(runnerFactories: Map<String, IRunnerFactory>) {
        this.runnerFactories = runnerFactories
    }

    @JvmStatic
    fun hasTour(): Boolean = runnerFactories.containsKey(TOUR)

    @JvmStatic
    fun start(router: IRouter) {
        runnerFactories[TOUR]?.build()?.run(router, null)
    }
}
