package ru.pelrorex.modules.core.initialization.task

import javax.inject.Inject

import ru.pelrorex.modules.core.config.remoteconfig.CoreRemoteConfig
import ru.pelrorex.modules.core.initialization.InitializationState
import ru.pelrorex.modules.core.initialization.InitializationTask

/**
 * Decides whether the splash shows the language warning screen: the task succeeds when the remote
 * config turns the warning on and is skipped otherwise.
 */
class SvLanguageWarningInitializationTask @Inject constructor(
    private val coreRemoteConfig: CoreRemoteConfig
) : InitializationTask<Unit, Unit>() {

    override val dependencies: List<Class<out InitializationTask<*, *>>> = listOf(
        RemoteConfigInitializationTask::class.java
    )

    override suspend fun execute(
        params: Unit?,
        dependResults: Map<Class<out InitializationTask<*, *>>, InitializationState<*>>
    ): Unit? = if (coreRemoteConfig.isSvLanguageWarningEnabled()) Unit else null
}
