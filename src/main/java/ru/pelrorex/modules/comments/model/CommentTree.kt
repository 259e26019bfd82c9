/*
 * Parcelable bundle of an optional mini doc, an optional parent comment and a list of strings.
 */
package ru.pelrorex.modules.comments.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CommentTree(
	val miniDoc: MiniDoc?,
	val parentComment: ParentComment?,
	val commentList: List<String>,
) : Parcelable
