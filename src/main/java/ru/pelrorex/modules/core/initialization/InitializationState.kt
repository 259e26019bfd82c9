/*
 * Lifecycle of a task or run: NotStarted, InProgress, then Success with its result, Skipped, or
 * Error.
 */
package ru.pelrorex.modules.core.initialization

sealed class InitializationState<out T> {

    object NotStarted: InitializationState<Nothing>()

    object InProgress: InitializationState<Nothing>()

    object Skipped: InitializationState<Nothing>()

    class Success<T>(val result: T): InitializationState<T>()

    class Error(val throwable: Throwable): InitializationState<Nothing>()

}
