package ru.pelrorex.modules.comments.model

import androidx.compose.runtime.internal.StabilityInferred

/**
 * isDeleted is private, so callers see only the id and child ids.
 */
@StabilityInferred(parameters = 0)
data class CommentWithThread(
	val id: String,
	private val isDeleted: Boolean,
	val children: List<String>,
)
