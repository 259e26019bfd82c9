/*
 * Converts raw Notification models into NotificationItem list entries by choosing a creator for
 * each notification's kind. Input order is kept. Any kind without a branch, and any creator result
 * of null, is dropped, so the output can be shorter than the input. Error items come from the
 * injected IErrorItemsBuilder through interface delegation. The empty-state item comes from a
 * separate call, not from build.
 */
package ru.pelrorex.modules.notifications.utils

import android.content.Context
import javax.inject.Inject
import ru.pelrorex.modules.core.config.app.ApplicationConfig
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.util.IErrorItemsBuilder
import ru.pelrorex.modules.notifications.api.model.Notification
import ru.pelrorex.modules.notifications.api.model.NotificationKind
import ru.pelrorex.modules.notifications.presentation.items.EmptyDataItem
import ru.pelrorex.modules.notifications.presentation.items.NotificationItem
import ru.pelrorex.modules.notifications.utils.creators.MailItemCreator
import ru.pelrorex.modules.notifications.utils.creators.SystemMailItemCreator
import ru.pelrorex.modules.notifications.utils.creators.UserCommentAnswerChunkCreator
import ru.pelrorex.modules.notifications.utils.creators.UserCommentAnswerCreator
import ru.pelrorex.modules.notifications.utils.creators.UserCommentChunkCreator
import ru.pelrorex.modules.notifications.utils.creators.UserCommentItemCreator
import ru.pelrorex.modules.notifications.utils.creators.UserSubscribedItemCreator

/**
 * The IErrorItemsBuilder methods are delegated to errorBuilder, so callers can get error items and
 * notification items from one object.
 */
class NotificationItemBuilder @Inject constructor(
    private val appContext: Context,
    private val appConfig: ApplicationConfig,
    private val errorBuilder: IErrorItemsBuilder
) : IErrorItemsBuilder by errorBuilder {

    /**
     * Returns a new EmptyDataItem on each call, for use when a list has no notifications.
     */
    fun createEmptyItem(): Item = EmptyDataItem()

    /**
     * mapNotNull skips nulls from createObjects. For example, three notifications where one has an
     * unhandled kind produce two items.
     */
    fun build(rawNotifications: List<Notification>): List<NotificationItem> = rawNotifications
        .mapNotNull { createObjects(it.kind, it) }

    /**
     * A new creator is built for every notification. Only the system mail creator also receives
     * the application config.
     */
    private fun createObjects(type: NotificationKind, notification: Notification): NotificationItem? = when (type) {
        NotificationKind.MAIL -> MailItemCreator(appContext).create(notification)
        NotificationKind.MAIL_SYSTEM -> SystemMailItemCreator(appContext, appConfig).create(notification)
        NotificationKind.USER_COMMENT -> UserCommentItemCreator(appContext).create(notification)
        NotificationKind.USER_COMMENT_ANSWER -> UserCommentAnswerCreator(appContext).create(notification)
        NotificationKind.USER_COMMENT_CHUNK -> UserCommentChunkCreator(appContext).create(notification)
        NotificationKind.USER_COMMENT_ANSWER_CHUNK -> UserCommentAnswerChunkCreator(appContext).create(notification)
        NotificationKind.USER_SUBSCRIBED -> UserSubscribedItemCreator(appContext).create(notification)
        else -> null
    }
}
