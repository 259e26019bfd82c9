/*
 * A parcelable copy of the comment being answered, built either from a full Comment or from its
 * four fields.
 */
package ru.pelrorex.modules.comments.api.model

import android.os.Parcel
import android.os.Parcelable

/**
 * The comment a REST comment answers ("parent" in the comments API): its id, author and text.
 */
class ParentComment(
    val id: String = "",
    val userId: Long = 0,
    val userName: String = "",
    val content: String = "",
) : Parcelable {

    constructor(comment: Comment) : this(comment.id, comment.userId, comment.userName, comment.content)

    override fun describeContents(): Int = 0

    /**
     * Fields are written in the same order createFromParcel reads them; changing one side without
     * the other mixes up the values.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeLong(userId)
        out.writeString(userName)
        out.writeString(content)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ParentComment> {
            // The non-null assertions hold because writeToParcel writes only the non-null String
            // fields.
            override fun createFromParcel(parcel: Parcel) = ParentComment(
                id = parcel.readString()!!,
                userId = parcel.readLong(),
                userName = parcel.readString()!!,
                content = parcel.readString()!!,
            )

            override fun newArray(size: Int) = arrayOfNulls<ParentComment>(size)
        }
    }
}
