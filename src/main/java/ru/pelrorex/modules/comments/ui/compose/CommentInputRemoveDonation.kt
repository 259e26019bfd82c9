/*
 * Wraps the state's removeAttachedDonation call in a no-argument callback.
 */
package ru.pelrorex.modules.comments.ui.compose

@Suppress("FunctionName")
private fun CommentInputState.CommentInputRemoveDonation(): () -> Unit = { removeAttachedDonation() }
