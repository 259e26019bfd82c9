/*
 * Turns a GraphQL new-notification fragment into a Notification model, passing each optional
 * branch (mail, comment, subscriber, chunk) through a private helper. map is the only public entry
 * point. mapComment, mapMail and mapChunk all call mapUser, and every timestamp goes through
 * mapTime. String ids from the wire become Long where the models need numbers, so a non-numeric id
 * makes toLong throw NumberFormatException and stops the whole mapping. The only state the object
 * holds is one DocumentMapper, reused for every call.
 */
package ru.pelrorex.modules.notifications.data

import ru.pelrorex.graphql.notificatiions.fragment.GetNotificationRead
import ru.pelrorex.graphql.notificatiions.fragment.GetUser
import ru.pelrorex.graphql.notificatiions.fragment.NewNotifications
import ru.pelrorex.graphql.notificatiions.fragment.NotificationCommentData
import ru.pelrorex.modules.core.api.util.DocumentMapper
import ru.pelrorex.modules.notifications.api.model.CommentNotification
import ru.pelrorex.modules.notifications.api.model.CommentRating
import ru.pelrorex.modules.notifications.api.model.DateTime
import ru.pelrorex.modules.notifications.api.model.Mail
import ru.pelrorex.modules.notifications.api.model.Notification
import ru.pelrorex.modules.notifications.api.model.NotificationChunk
import ru.pelrorex.modules.notifications.api.model.NotificationKindMapper
import ru.pelrorex.modules.notifications.api.model.NotificationsReadUnread
import ru.pelrorex.modules.notifications.api.model.User

/**
 * Converts generated GraphQL fragments into notification API models. Nullable sections map to null,
 * not to empty objects.
 */
object NotificationMapper {

    /**
     * One instance is shared by every map call, and it is used only for the document attached to a
     * comment notification.
     */
    private val documentMapper = DocumentMapper()

    fun map(notification: NewNotifications): Notification =
            notification.run {
                // This is resolved once and reused for comment, parentComment and document. When
                // the value is not a comment notification it is null, so comment and parentComment
                // both map to null.
                val comment = value?.onNotificationComment?.comment?.getComment
                Notification(
                        notificationId = id,
                        kind = NotificationKindMapper.map(kind),
                        time = mapTime(received.getReceivedTime.epoch),
                        unread = unread,
                        userMail = mapMail(value?.onNotificationMail?.mail),
                        comment = mapComment(comment?.notificationCommentData),
                        parentComment = mapComment(comment?.parentComment?.notificationCommentData),
                        subscriber = mapUser(value?.onNotificationSubscriber?.subscriber?.getUser),
                        document = documentMapper.mapDocument(comment?.document?.getDocument),
                        notificationChunk = mapChunk(chunk)
                )
            }

    /**
     * Groups several users acting on one item.
     */
    private fun mapChunk(it: NewNotifications.Chunk?) =
            it?.let {
                // lastThreeUsers keeps only entries whose user fragment is present, so it can hold
                // fewer than three users while uniqueUsersCount is passed through as received.
                NotificationChunk(
                        lastThreeUsers = it.lastThreeUsers.mapNotNull { mapUser(it.getUser) },
                        uniqueUsersCount = it.uniqueUsersCount,
                        read = createReadUnread(it.read.getNotificationRead),
                        unread = createReadUnread(it.unread.getNotificationRead)
                )
            }

    /**
     * Each id is parsed with toLong, so ["7", "42"] becomes [7, 42], and a non-numeric id throws
     * NumberFormatException.
     */
    private fun createIds(list: List<String>): MutableList<Long> = list.map { it.toLong() }.toMutableList()

    /**
     * Notification ids are parsed to Long, while serviceCommentIds stay strings and are copied
     * into a new mutable list.
     */
    private fun createReadUnread(read: GetNotificationRead) =
            NotificationsReadUnread(createIds(read.ids), read.serviceCommentIds.toMutableList())

    private fun mapComment(comment: NotificationCommentData?): CommentNotification? =
            comment?.run {
                CommentNotification(
                        strId = id,
                        user = mapUser(author.getUser),
                        createdTime = mapTime(published.getReceivedTime.epoch),
                        text = text,
                        rating = mapRating(rating))
            }

    /**
     * Both counters are rendered as strings through templates, so plus 5 and minus 2 give
     * CommentRating("5", "2").
     */
    private fun mapRating(it: NotificationCommentData.Rating) = CommentRating("${it.plus}", "${it.minus}")

    /**
     * The epoch (seconds) is passed to DateTime unchanged, with no unit conversion.
     */
    private fun mapTime(epoch: Int): DateTime = DateTime(epoch.toLong())

    private fun mapMail(mail: NewNotifications.Mail?): Mail? =
            mail?.run {
                // The readed flag is inverted into unread, so readed true gives unread false. A
                // missing sender maps to a null sender instead of failing.
                Mail(
                        id.toLong(),
                        mapTime(received.getReceivedTime.epoch),
                        sender = mapUser(sender?.getUser),
                        unread = !readed,
                        answered = answered,
                        system = system,
                        subject = subject,
                        body = body
                )
            }

    private fun mapUser(user: GetUser?): User? =
            user?.run {
                // A user with no picture gets a null picture url, and the registration time is
                // converted like every other timestamp.
                User(id.toLong(),
                        nick,
                        url,
                        picture?.url,
                        mapTime(registered.getReceivedTime.epoch),
                        following
                )
            }
}
