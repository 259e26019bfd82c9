/*
 * Wraps the disabled-click callback in a no-argument lambda that only forwards the call.
 */
package ru.pelrorex.modules.comments.ui.compose

@Suppress("FunctionName")
private fun CommentInputState.CommentInputDisabledClick(
    onDisabledClick: () -> Unit,
): () -> Unit = { onDisabledClick() }
