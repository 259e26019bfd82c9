package ru.pelrorex.modules.core.util.extensions

import androidx.lifecycle.Lifecycle
import ru.pelrorex.modules.utils.extensions.doWhenStarted as doWhenStartedImpl

/**
 * Runs block now if the lifecycle is at least started, else once when it gets there.
 */
fun Lifecycle.doWhenStarted(block: () -> Unit) = doWhenStartedImpl(block)
