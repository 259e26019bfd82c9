/*
 * Notification row that also carries the comment tree it shows.
 */
package ru.pelrorex.modules.profile.presentation.items

import ru.pelrorex.modules.comments.model.CommentTree

class UserCommentItem(itemId: Long, val commentModel: CommentTree) : NotificationItem(itemId)
