package ru.pelrorex.modules.comments.model

import androidx.compose.runtime.internal.StabilityInferred

/**
 * A root comment (id) with the ids of all its replies, in thread order.
 */
@StabilityInferred(parameters = 0)
data class CommentWithThread(
	val id: String,
	val isDeleted: Boolean,
	val children: List<String>,
)
