/*
 * Notification item fixed to id zero; its constructor takes no arguments.
 */
package ru.pelrorex.modules.profile.presentation.items

class MailSystemItem protected constructor(

) : NotificationItem(0L)
