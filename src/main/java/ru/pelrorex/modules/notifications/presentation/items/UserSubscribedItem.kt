/*
 * A subscription notification that uses the user id as its hashing id.
 */
package ru.pelrorex.modules.notifications.presentation.items

class UserSubscribedItem(val userId: Long) : NotificationItem(userId)
