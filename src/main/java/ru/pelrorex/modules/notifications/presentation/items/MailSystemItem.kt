/*
 * A notification item with a fixed id of 0, so every instance hashes the same.
 */
package ru.pelrorex.modules.notifications.presentation.items

class MailSystemItem : NotificationItem(0L)
