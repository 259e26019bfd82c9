/*
 * Builds a suspend callback that writes a new value into the given state only when it is non-null,
 * so a null leaves the last non-null value in place.
 */
package ru.pelrorex.modules.comments.ui.compose

import androidx.compose.runtime.MutableState

@Suppress("FunctionName")
private suspend fun <T : Any?> CommentInputState.LastNonNullValue(): suspend (T?, MutableState<T?>) -> Unit = { newValue, lastState ->
    if (newValue != null) lastState.value = newValue
}
