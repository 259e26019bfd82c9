/*
 * Wraps the state's closeRelatedComment call in a no-argument callback.
 */
package ru.pelrorex.modules.comments.ui.compose

@Suppress("FunctionName")
private fun CommentInputState.RelatedCommentClose(): () -> Unit = {
    closeRelatedComment()
}
