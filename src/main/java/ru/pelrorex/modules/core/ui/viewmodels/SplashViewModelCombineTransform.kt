package ru.pelrorex.modules.core.ui.viewmodels

import ru.pelrorex.modules.core.initialization.InitializationState
import ru.pelrorex.modules.core.initialization.isFinished

/**
 * Первая ошибка среди состояний; иначе успех, если все завершены, или прогресс
 */
internal fun combineStates(
    states: Array<InitializationState<*>>,
): InitializationState<*> {
    // Error takes priority even while other states are still in progress, e.g. [InProgress, Error]
    // gives Error.
    return states.firstOrNull { it is InitializationState.Error } ?: when {
        // An empty array also yields Success, because all() is true when there are no elements.
        states.all { it.isFinished } -> InitializationState.Success(Unit)
        else -> InitializationState.InProgress
    }
}
