/*
 * Draws the outlined Close icon in the tint the caller passes in. Its content description is null,
 * so accessibility services give it no label.
 */
package ru.pelrorex.modules.comments.ui.compose

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

@Suppress("FunctionName")
@Composable
private fun RelatedCommentCloseIcon(iconTint: Color) {
    Icon(
        imageVector = Icons.Outlined.Close,
        contentDescription = null,
        tint = iconTint,
    )
}
