/*
 * Creates and remembers a CommentInputState that outlives recreation through its Saver.
 */
@file:JvmName("CommentInputStateKt")

package ru.pelrorex.modules.comments.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.rememberSaveable

@Composable
fun rememberCommentInputState(donationsEnabled: Boolean = true) = rememberSaveable(saver = CommentInputState.Saver) {
    CommentInputState(donationsAvailable = donationsEnabled)
}
