/*
 * Holds the comment being replied to together with the page it was posted under, and is Parcelable
 * so it can travel as an Intent extra. writeToParcel and CREATOR must handle the fields in the
 * same order, because a parcel is read back by position and not by name.
 */
package ru.pelrorex.modules.comments.api.params

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import ru.pelrorex.modules.core.api.params.DocType

class ReplyData(
    val commentId: String,
    val objectId: Long,
    val docType: DocType,
    val userName: String,
    val userAvatar: String,
    val userBalls: Int,
    val body: CharSequence,
    val commentTime: Long,
    val pageThumb: String,
    pageTitle: String,
    pageTime: Long
) : Parcelable {

    /**
     * pageTitle and pageTime can be read from outside but set only inside the class; init copies
     * the constructor values into them.
     */
    var pageTitle: String
        private set
    var pageTime: Long
        private set

    init {
        this.pageTitle = pageTitle
        this.pageTime = pageTime
    }

    override fun describeContents() = 0

    /**
     * Keep this order in step with the argument order in createFromParcel: swapping two writes of
     * the same type would silently mix up fields.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(commentId)
        out.writeLong(objectId)
        // The enum goes by its name and comes back through valueOf, which throws if the name is
        // not a DocType constant.
        out.writeString(docType.name)
        out.writeString(userName)
        out.writeString(userAvatar)
        out.writeInt(userBalls)
        // TextUtils writes the body as a CharSequence, so it is not flattened to a plain String.
        TextUtils.writeToParcel(body, out, flags)
        out.writeLong(commentTime)
        out.writeString(pageThumb)
        out.writeString(pageTitle)
        out.writeLong(pageTime)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ReplyData> = object : Parcelable.Creator<ReplyData> {
            override fun createFromParcel(parcel: Parcel): ReplyData {
                // Each !! throws if the parcel holds a null string at that position.
                return ReplyData(
                    parcel.readString()!!,
                    parcel.readLong(),
                    DocType.valueOf(parcel.readString()!!),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel),
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readLong()
                )
            }

            override fun newArray(size: Int): Array<ReplyData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
