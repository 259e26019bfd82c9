package ru.pelrorex.modules.comments.model


/**
 * A root comment (id) with the ids of all its replies, in thread order.
 */
data class CommentWithThread(
	val id: String,
	val isDeleted: Boolean,
	val children: List<String>,
)
