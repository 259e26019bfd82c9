/*
 * A mutual subscription notification whose hashing id is the user id.
 */
package ru.pelrorex.modules.notifications.presentation.items

class UserSubscribedMutuallyItem(val userId: Long) : NotificationItem(userId)
