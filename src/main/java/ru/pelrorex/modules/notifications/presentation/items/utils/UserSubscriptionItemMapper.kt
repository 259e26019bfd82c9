/*
 * Builds a mutual-subscription item from a plain subscription item with the same user id. It sets
 * its own icons and a localized subject, and copies the other display fields from the source.
 */
package ru.pelrorex.modules.notifications.presentation.items.utils

import android.content.Context
import ru.pelrorex.modules.notifications.R
import ru.pelrorex.modules.notifications.presentation.items.UserSubscribedItem
import ru.pelrorex.modules.notifications.presentation.items.UserSubscribedMutuallyItem

object UserSubscriptionItemMapper {
    fun map(item: UserSubscribedItem, ctx: Context): UserSubscribedMutuallyItem {
        return UserSubscribedMutuallyItem(item.userId).apply {
            iconType = R.drawable.ic_added_icon
            iconTypeDisabled = R.drawable.ic_added_icon
            subject = ctx.getString(R.string.mutaul_subscription)

            // Copying notificationId and unRead gives the new item the same diff identity and
            // contents as the source. The source's subject and content are not copied, and content
            // stays empty.
            kind = item.kind
            notificationId = item.notificationId
            subtitle = item.subtitle
            unRead = item.unRead
            time = item.time
            avatar = item.avatar
            title = item.title
        }
    }
}
