/*
 * Returns an offset function that moves content down by its own height, so a 120 px tall box maps
 * to IntOffset(0, 120).
 */
package ru.pelrorex.modules.comments.ui.compose

import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

@Suppress("FunctionName")
private fun CommentInputExitOffset(): (IntSize) -> IntOffset = {
    IntOffset(0, it.height)
}
