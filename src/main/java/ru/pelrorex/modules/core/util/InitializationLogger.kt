package ru.pelrorex.modules.core.util

import ru.pelrorex.modules.core.initialization.InitializationState
import ru.pelrorex.modules.core.initialization.InitializationTask

/**
 * Reports a start task that failed and gives the code the splash shows with its error.
 */
interface InitializationLogger {

    fun logErrorAndGetCode(
        failedClass: Class<out InitializationTask<*, *>>?,
        errorState: InitializationState.Error
    ): Int
}
