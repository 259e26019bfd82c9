/*
 * Builds the app link for the full notifications list.
 */
package ru.pelrorex.modules.notifications.applinks

import ru.pelrorex.modules.core.applinks.core.AppLink

object NotificationsApplinks {

    fun NotificationsAll(): AppLink = AppLink.invoke("notifications/all")
}
