/*
 * Enumerates comment actions; reordering the entries changes their ordinals.
 */
package ru.pelrorex.modules.comments.model

enum class CommentOption {
	REPORT, COPY, REPLY, EDIT, BLACKLIST_ADD, BLACKLIST_REMOVE, DELETE, PROFILE, SHARE
}
