package ru.pelrorex.modules.profile.data

import ru.pelrorex.apollo.fragment.GetAvatar
import ru.pelrorex.apollo.fragment.GetComment
import ru.pelrorex.apollo.fragment.GetNotificationRead
import ru.pelrorex.apollo.fragment.GetPageInfo
import ru.pelrorex.apollo.fragment.GetUser
import ru.pelrorex.apollo.fragment.NewNotifications
import ru.pelrorex.modules.profile.api.model.AppLinkInfo
import ru.pelrorex.modules.profile.api.model.Avatar
import ru.pelrorex.modules.profile.api.model.CommentNotification
import ru.pelrorex.modules.profile.api.model.CommentRating
import ru.pelrorex.modules.profile.api.model.DateTime
import ru.pelrorex.modules.profile.api.model.Document
import ru.pelrorex.modules.profile.api.model.Mail
import ru.pelrorex.modules.profile.api.model.Notification
import ru.pelrorex.modules.profile.api.model.NotificationChunk
import ru.pelrorex.modules.profile.api.model.NotificationsReadUnread
import ru.pelrorex.modules.profile.api.model.PageInfo
import ru.pelrorex.modules.profile.api.model.User

/**
 * Converts generated GraphQL fragments into profile API models. Nullable sections map to null, not
 * to empty objects.
 */
object NotificationMapper {

    fun map(notification: NewNotifications): Notification =
            notification.run {
                // Each optional section (mail, comments, subscriber, document, chunk) is mapped on
                // its own and may be null independently.
                Notification(
                        id = id,
                        type = type,
                        created = mapTime(received.fragments.getReceivedTime.epoch),
                        unread = unread,
                        mail = mapMail(mail),
                        comment = mapComment(comment?.fragments?.getComment),
                        parentComment = mapComment(parentComment?.fragments?.getComment),
                        subscriber = mapUser(subscriber?.fragments?.getUser),
                        document = mapDocument(document),
                        chunk = mapChunk(chunk)
                )
            }

    /**
     * Groups several users acting on one item. Users whose fragment is missing are dropped, so the
     * list can be shorter than lastThreeUsers.
     */
    private fun mapChunk(it: NewNotifications.Chunk?) =
            it?.let {
                NotificationChunk(
                        users = it.lastThreeUsers.mapNotNull { mapUser(it.fragments.getUser) }.toMutableList(),
                        uniqueUsersCount = it.uniqueUsersCount,
                        userReadRead = createReadUnread(it.read.fragments.getNotificationRead),
                        userReadUnread = createReadUnread(it.unread.fragments.getNotificationRead)
                )
            }

    /**
     * Parses string ids to Long. A non-numeric id throws NumberFormatException and fails the whole
     * mapping.
     */
    private fun createIds(list: List<String>): MutableList<Long> = list.map { it.toLong() }.toMutableList()

    /**
     * Splits a read or unread group into notification ids and comment ids.
     */
    private fun createReadUnread(read: GetNotificationRead) =
            NotificationsReadUnread(createIds(read.ids.toMutableList()), createIds(read.commentIds.toMutableList()))

    /**
     * Chooses the document variant from __typename. An unknown type, or a variant whose cast is
     * null, yields null. "documentUserNews" is read through the news variant. Only posts carry
     * topImage, and status documents have no pageInfoType.
     */
    private fun mapDocument(document: NewNotifications.Document?): Document? =
            when (document?.__typename) {
                "documentUserNews" ->
                    document?.asDocumentNews?.let { asDocumentNews ->
                        Document(
                                id = asDocumentNews.id.toLong(),
                                title = asDocumentNews.title,
                                text = asDocumentNews.text,
                                created = asDocumentNews.published.fragments.getReceivedTime.epoch,
                                type = asDocumentNews.type,
                                pageInfoType = mapPageInfo(asDocumentNews.pageInfo.fragments.getPageInfo)
                        )
                    }
                "documentArticle" ->
                    document?.asDocumentArticle?.let { asDocumentArticle ->
                        Document(
                                id = asDocumentArticle.id.toLong(),
                                title = asDocumentArticle.title,
                                text = asDocumentArticle.text,
                                created = asDocumentArticle.published.fragments.getReceivedTime.epoch,
                                type = asDocumentArticle.type,
                                pageInfoType = mapPageInfo(asDocumentArticle.pageInfo.fragments.getPageInfo)
                        )
                    }
                "documentNews" ->
                    document?.asDocumentNews?.let { asDocumentNews ->
                        Document(
                                id = asDocumentNews.id.toLong(),
                                title = asDocumentNews.title,
                                text = asDocumentNews.text,
                                created = asDocumentNews.published.fragments.getReceivedTime.epoch,
                                type = asDocumentNews.type,
                                pageInfoType = mapPageInfo(asDocumentNews.pageInfo.fragments.getPageInfo)
                        )
                    }
                "documentPost" ->
                    document?.asDocumentPost?.let { asDocumentPost ->
                        Document(
                                id = asDocumentPost.id.toLong(),
                                title = asDocumentPost.title,
                                text = asDocumentPost.text,
                                created = asDocumentPost.published.fragments.getReceivedTime.epoch,
                                pageInfoType = mapPageInfo(asDocumentPost.pageInfo.fragments.getPageInfo),
                                type = asDocumentPost.type,
                                topImage = asDocumentPost.topImage)
                    }
                "documentStatus" ->
                    document?.asDocumentStatus?.let { asDocumentStatus ->
                        Document(
                                id = asDocumentStatus.id.toLong(),
                                title = asDocumentStatus.title,
                                text = asDocumentStatus.text,
                                created = asDocumentStatus.published.fragments.getReceivedTime.epoch,
                                type = asDocumentStatus.type)
                    }
                else -> null
            }

    /**
     * A null page-info fragment gives a null PageInfo.
     */
    private fun mapPageInfo(info: GetPageInfo?): PageInfo? =
            info?.run {
                PageInfo(
                        appLinksInfo = appLinks.map { AppLinkInfo(it.property, it.content) }.toMutableList(),
                        mobileUrl = info.mobileURL
                )
            }

    /**
     * Used for both the comment and its parent, so either can be null independently.
     */
    private fun mapComment(comment: GetComment?): CommentNotification? =
            comment?.run {
                CommentNotification(
                        id = id.toLong(),
                        timestamp = DateTime(published.fragments.getReceivedTime.epoch),
                        text = text,
                        publisher = mapUser(author.fragments.getUser),
                        rating = mapRating(rating))
            }

    /**
     * Counts become strings, for example plus 5 and minus 2 give "5" and "2".
     */
    private fun mapRating(it: GetComment.Rating) = CommentRating("${it.plus}", "${it.minus}")

    /**
     * The epoch is passed to DateTime unchanged, with no unit conversion.
     */
    private fun mapTime(epoch: Long): DateTime = DateTime(epoch)

    /**
     * Mail id is parsed to Long. A missing sender gives a null sender, not a failure.
     */
    private fun mapMail(mail: NewNotifications.Mail?): Mail? =
            mail?.run {
                Mail(
                        id.toLong(),
                        DateTime(received.fragments.getReceivedTime.epoch),
                        sender = mapUser(sender?.fragments?.getUser),
                        readed = readed,
                        answered = answered,
                        system = system,
                        subject = subject,
                        body = body
                )
            }

    /**
     * Shared by every user reference. A null fragment yields null, while a non-numeric id throws.
     */
    private fun mapUser(user: GetUser?): User? =
            user?.run {
                User(id.toLong(),
                        nick,
                        url,
                        mapAvatar(avatar.fragments.getAvatar),
                        DateTime(registered.fragments.getReceivedTime.epoch),
                        following
                )
            }

    private fun mapAvatar(avatar: GetAvatar): Avatar = Avatar(avatar.url, avatar.empty)

}
