/*
 * Turns a plain subscription item into a mutual-subscription item, copying id, type, notification
 * id, subtitle, read state, time, avatar and title unchanged.
 */
package ru.pelrorex.modules.profile.presentation.items.utils

import android.content.Context

import ru.pelrorex.modules.profile.R
import ru.pelrorex.modules.profile.presentation.items.UserSubscribedItem
import ru.pelrorex.modules.profile.presentation.items.UserSubscribedMutuallyItem

object UserSubscriptionItemMapper {
    fun map(item: UserSubscribedItem, ctx: Context): UserSubscribedMutuallyItem {
        // One added-icon drawable serves as both enabled and disabled icon, and the context only
        // supplies the subject string.
        val ic_added_icon = R.drawable.ic_added_icon
        return UserSubscribedMutuallyItem(
                item.id,
                ic_added_icon,
                ic_added_icon,
                ctx.getString(R.string.mutaul_subscription),
                item.type,
                item.notificationId,
                item.subtitle,
                item.unRead,
                item.time,
                item.avatar,
                item.title
        )
    }
}
