/*
 * Mail carries one notification's display fields between Android components as a Parcelable. It
 * can be built from a NotificationItem. writeToParcel and CREATOR.createFromParcel must handle the
 * five strings in the same order, since Parcel data is read back by position, not by name.
 */
package ru.pelrorex.modules.notifications.presentation.models

import android.os.Parcel
import android.os.Parcelable
import ru.pelrorex.modules.notifications.presentation.items.NotificationItem

data class Mail(
    val sender: String,
    val avatar: String,
    val time: String,
    val title: String,
    val content: String
) : Parcelable {

    /**
     * The fields are remapped: the item's title becomes sender and its subject becomes title, so
     * Mail.title holds the subject line.
     */
    constructor(mailItem: NotificationItem) : this(
        mailItem.title,
        mailItem.avatar,
        mailItem.time,
        mailItem.subject,
        mailItem.content
    )

    override fun describeContents() = 0

    /**
     * The write order sender, avatar, time, title, content must stay in step with the read order
     * in createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(sender)
            writeString(avatar)
            writeString(time)
            writeString(title)
            writeString(content)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Mail> = object : Parcelable.Creator<Mail> {
            // Reads the strings in the order they were written; the !! throws if any of them was
            // written as null.
            override fun createFromParcel(`in`: Parcel) = Mail(
                `in`.readString()!!,
                `in`.readString()!!,
                `in`.readString()!!,
                `in`.readString()!!,
                `in`.readString()!!
            )

            override fun newArray(size: Int): Array<Mail?> {
                return arrayOfNulls(size)
            }
        }
    }
}
