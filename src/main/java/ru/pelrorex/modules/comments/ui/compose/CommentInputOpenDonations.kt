/*
 * Wraps the state's openDonationsPanel call in a no-argument callback.
 */
package ru.pelrorex.modules.comments.ui.compose

@Suppress("FunctionName")
private fun CommentInputState.CommentInputOpenDonations(): () -> Unit = {
    openDonationsPanel()
}
