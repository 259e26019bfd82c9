/*
 * Keeps a state holding the last non-null value seen; the first value, even null, seeds it, and
 * later nulls leave it unchanged.
 */
package ru.pelrorex.modules.compose.utils.extensions

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

@Composable
fun <T> rememberLastNonNullValue(
    value: T
): State<T> = remember {
    mutableStateOf(value)
}.also { state ->
    LaunchedEffect(value) {
        if (value != null) {
            state.value = value
        }
    }
}
