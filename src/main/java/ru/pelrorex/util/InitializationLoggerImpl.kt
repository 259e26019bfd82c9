package ru.pelrorex.util

import javax.inject.Inject

import ru.pelrorex.modules.core.initialization.InitializationState
import ru.pelrorex.modules.core.initialization.InitializationTask
import ru.pelrorex.modules.core.initialization.task.ApplinkInitializationTask
import ru.pelrorex.modules.core.initialization.task.CoreInitializationTask
import ru.pelrorex.modules.core.initialization.task.GeoInitializationTask
import ru.pelrorex.modules.core.initialization.task.RemoteConfigInitializationTask
import ru.pelrorex.modules.core.initialization.task.SvLanguageWarningInitializationTask
import ru.pelrorex.modules.core.initialization.task.TrackPropertiesInitializationTask
import ru.pelrorex.modules.core.util.InitializationLogger
import ru.pelrorex.initialization.task.CategoriesInitializationTask
import ru.pelrorex.initialization.task.FactsInitializationTask
import ru.pelrorex.initialization.task.SyncInitializationTask
import ru.pelrorex.initialization.task.TournamentsInitializationTask

import timber.log.Timber

/**
 * Reports a failed app start: logs the failure with the task that failed, and gives the code the
 * splash screen shows with its error, so a user's report tells which step broke (0: unknown).
 */
class InitializationLoggerImpl @Inject constructor() : InitializationLogger {

    override fun logErrorAndGetCode(
        failedClass: Class<out InitializationTask<*, *>>?,
        errorState: InitializationState.Error
    ): Int {
        val code = TASK_CODES.indexOf(failedClass) + 1
        Timber.e(errorState.throwable, "Initialization failed in ${failedClass?.simpleName}, code $code")
        return code
    }

    private companion object {
        /** The tasks of [InitializationModule]; a code is the task's place in this list. */
        val TASK_CODES: List<Class<out InitializationTask<*, *>>> = listOf(
            CoreInitializationTask::class.java,
            RemoteConfigInitializationTask::class.java,
            ApplinkInitializationTask::class.java,
            GeoInitializationTask::class.java,
            CategoriesInitializationTask::class.java,
            FactsInitializationTask::class.java,
            SyncInitializationTask::class.java,
            TournamentsInitializationTask::class.java,
            TrackPropertiesInitializationTask::class.java,
            SvLanguageWarningInitializationTask::class.java,
        )
    }
}
