/*
 * Returns an offset function that moves content down by its own height, so a 300 px tall box maps
 * to IntOffset(0, 300).
 */
package ru.pelrorex.modules.comments.ui.compose

import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

@Suppress("FunctionName")
private fun CommentInputEnterOffset(): (IntSize) -> IntOffset = {
    IntOffset(0, it.height)
}
