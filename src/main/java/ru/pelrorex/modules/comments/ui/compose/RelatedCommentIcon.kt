/*
 * Shows a 24 dp related-comment icon with no content description. It uses the edit outline
 * drawable when edit is true and the reply outline drawable otherwise.
 */
package ru.pelrorex.modules.comments.ui.compose

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import ru.pelrorex.modules.comments.R

@Suppress("FunctionName")
@Composable
private fun RelatedCommentIcon(edit: Boolean) {
    Icon(
        painter = painterResource(
            if (edit) R.drawable.ic_edit_outline
            else R.drawable.ic_reply_outline
        ),
        contentDescription = null,
        modifier = Modifier.size(24.dp)
    )
}
