/*
 * Holds either success data or nullable error data.
 */
package ru.pelrorex.modules.core.api.model

sealed class Outcome<out R, out E> {
    class Success<R : Any>(val data: R) : Outcome<R, Nothing>()
    class Error<E>(val errorData: E?) : Outcome<Nothing, E>()
}

/**
 * Unwraps data or throws RuntimeException whose message is errorData's text, or null.
 */
fun <R, E> Outcome<R, E>.getOrThrow(): R {
    return when(this) {
        is Outcome.Success -> this.data
        is Outcome.Error -> throw RuntimeException(this.errorData?.toString())
    }
}
