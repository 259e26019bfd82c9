/*
 * Fetches the special targeting segments during app initialization, as a step that declares the
 * remote config task as its prerequisite.
 */
package ru.pelrorex.modules.core.initialization.task

import javax.inject.Inject
import ru.pelrorex.modules.core.ads.special.SpecialTargetingSegmentsProvider
import ru.pelrorex.modules.core.initialization.InitializationState
import ru.pelrorex.modules.core.initialization.InitializationTask

/**
 * Предзагружает сегменты таргетинга после инициализации remote config.
 * Дополнительно по сегментам таргетинга читать [SpecialTargetingSegmentsProvider].
 */
internal class SpecialTargetingSegmentsInitializationTask @Inject constructor(
    private val specialTargetingSegmentsProvider: SpecialTargetingSegmentsProvider,
) : InitializationTask<Unit>() {

    /**
     * Names the remote config task as the only prerequisite. The getter builds a new list on every
     * read.
     */
    override val dependencies: List<Class<out InitializationTask<*>>>
        get() = listOf(
            RemoteConfigInitializationTask::class.java,
        )

    /**
     * The map of dependency states is never read, so the fetch runs whatever state the remote
     * config task reports. The task returns Unit.
     */
    override suspend fun execute(
        dependencies: Map<Class<out InitializationTask<*>>, InitializationState>,
    ) {
        specialTargetingSegmentsProvider.fetch()
    }
}
