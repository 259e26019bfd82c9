/*
 * Turns raw Notification models into display items by picking a creator class from each model's
 * type string. build walks the input in order and keeps only the items a creator produced, so
 * unknown types and null creator results are dropped without error. The error-item methods are
 * delegated wholesale to the injected IErrorItemsBuilder, so callers can use one object for both
 * normal and error lists.
 */
package ru.pelrorex.modules.profile.utils

import android.content.Context

import javax.inject.Inject

import ru.pelrorex.modules.core.config.app.ApplicationConfig
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.util.IErrorItemsBuilder
import ru.pelrorex.modules.profile.R
import ru.pelrorex.modules.profile.api.model.Notification
import ru.pelrorex.modules.profile.presentation.items.EmptyDataItem
import ru.pelrorex.modules.profile.presentation.items.NotificationItem
import ru.pelrorex.modules.profile.utils.creators.MailItemCreator
import ru.pelrorex.modules.profile.utils.creators.SystemMailItemCreator
import ru.pelrorex.modules.profile.utils.creators.UserCommentAnswerChunkCreator
import ru.pelrorex.modules.profile.utils.creators.UserCommentAnswerCreator
import ru.pelrorex.modules.profile.utils.creators.UserCommentChunkCreator
import ru.pelrorex.modules.profile.utils.creators.UserCommentItemCreator
import ru.pelrorex.modules.profile.utils.creators.UserSubscribedItemCreator

class NotificationItemBuilder @Inject constructor(
    private val appContext: Context,
    private val appConfig: ApplicationConfig,
    private val errorBuilder: IErrorItemsBuilder
) : IErrorItemsBuilder by errorBuilder {

    /**
     * Gives a placeholder item that uses the item_empty_data layout for when there is nothing to
     * show.
     */
    fun createEmptyItem(): Item = EmptyDataItem(R.layout.item_empty_data)

    /**
     * The output keeps the input order but can be shorter; an empty input gives an empty list.
     */
    fun build(rawNotifications: List<Notification>): List<NotificationItem> {
        val items = mutableListOf<NotificationItem>()

        for (rw in rawNotifications) {
            // A null type becomes an empty string, which falls to the else branch and is skipped;
            // a creator returning null is skipped as well.
            val item = createObjects(rw.type ?: "", rw) ?: continue
            items.add(item)
        }

        return items
    }

    /**
     * Each call builds a new creator instance, and only the system-mail creator also receives the
     * app config.
     */
    private fun createObjects(type: String, notification: Notification): NotificationItem? {
        return when (type) {
            "user_comment" -> UserCommentItemCreator(appContext).create(notification)
            "user_comment_chunk" -> UserCommentChunkCreator(appContext).create(notification)
            "user_comment_answer" -> UserCommentAnswerCreator(appContext).create(notification)
            "mail" -> MailItemCreator(appContext).create(notification)
            "mail_system" -> SystemMailItemCreator(appContext, appConfig).create(notification)
            "user_subscribed" -> UserSubscribedItemCreator(appContext).create(notification)
            "user_comment_answer_chunk" -> UserCommentAnswerChunkCreator(appContext)
                    .create(notification)
            else -> null
        }
    }

}
