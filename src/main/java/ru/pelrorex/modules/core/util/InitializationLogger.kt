package ru.pelrorex.modules.core.util

import ru.pelrorex.modules.core.initialization.InitializationState
import ru.pelrorex.modules.core.initialization.InitializationTask

/**
 * Reports a failed app start and gives the error code the splash screen shows for it.
 */
interface InitializationLogger {
    fun logErrorAndGetCode(
        failedClass: Class<out InitializationTask<*, *>>?,
        errorState: InitializationState.Error
    ): Int
}
