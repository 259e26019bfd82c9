package ru.pelrorex

import kotlinx.coroutines.flow.FlowCollector

/**
 * Starts the auth state stream with one value, so the step after it (which reads the user id
 * itself) runs at start and not only on the first login or logout.
 */
class AuthStateStartAction : suspend (FlowCollector<Boolean>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Boolean>) {
        collector.emit(true)
    }
}
