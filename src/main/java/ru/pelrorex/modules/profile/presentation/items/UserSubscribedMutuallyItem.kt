/*
 * Notification row whose primary constructor copies ten display values into the inherited mutable
 * fields.
 */
package ru.pelrorex.modules.profile.presentation.items

class UserSubscribedMutuallyItem(
        id: Long,
        iconType: Int,
        iconTypeDisabled: Int,
        subject: String,
        type: String,
        notificationId: String,
        subtitle: String,
        unRead: Boolean,
        time: String,
        avatar: String,
        title: String
) : NotificationItem(id) {

    /**
     * The base class takes only the id, so the other values must be assigned here after
     * construction.
     */
    init {
        this.iconType = iconType
        this.iconTypeDisabled = iconTypeDisabled
        this.subject = subject
        this.type = type
        this.notificationId = notificationId
        this.subtitle = subtitle
        this.unRead = unRead
        this.time = time
        this.avatar = avatar
        this.title = title
    }

    /**
     * Gives zero icons, empty strings and unread set to false.
     */
    constructor(id: Long) : this(id, 0, 0, "", "", "", "", false, "", "", "")
}
