/*
 * Subscription notification row that uses only the inherited fields.
 */
package ru.pelrorex.modules.profile.presentation.items

class UserSubscribedItem(id: Long) : NotificationItem(id)
