/*
 * Renders the related comment's annotated text in the theme's body2 style, limited to one line, so
 * longer text is cut off.
 */
package ru.pelrorex.modules.comments.ui.compose

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString

import ru.pelrorex.modules.compose.theme.SportsTheme

@Suppress("FunctionName")
@Composable
private fun RelatedCommentText(text: AnnotatedString) {
    Text(
        text = text,
        maxLines = 1,
        style = SportsTheme.typography.body2,
    )
}
