/*
 * Carries the target and paging settings for a comments request and can be passed between Android
 * components as a Parcelable. type and objectId can be read from outside but are set only by this
 * class, count is fixed once built, and offset, commentId, order and totalPages stay mutable.
 * Values are written and read back strictly by position, so writeToParcel and createFromParcel
 * must keep the same field order.
 */
package ru.pelrorex.modules.comments.api.sources

import android.os.Parcel
import android.os.Parcelable

import ru.pelrorex.modules.comments.api.params.CommentsOrder
import ru.pelrorex.modules.core.api.sources.params.Params

class CommentsParams(
        type: String,
        objectId: Long = 0,
        val count: Int = COMMENTS_PER_PAGE,
        var commentId: Long = 0,
        var offset: Int = 0,
        private var page: Int = 0,
        var order: CommentsOrder,
        var totalPages: Int = 0
) : Params {

        var type: String = type
                private set
        var objectId: Long = objectId
                private set

        /**
         * Uses the undefined type and object 0.
         */
        constructor() : this(TYPE_UNDEFINED, 0)

        /**
         * Fills in count 30, zero commentId, offset and page, and CommentsOrder.NEW.
         */
        constructor(type: String, objectId: Long) : this(type, objectId, COMMENTS_PER_PAGE, 0, 0, 0, CommentsOrder.NEW) {
                this.type = type
                this.objectId = objectId
        }

        fun resetOffset() {
                offset = 0
        }

        /**
         * Changes this same instance and returns it, so calls can be chained.
         */
        fun withCommentId(commentId: Long): CommentsParams {
                this.commentId = commentId
                return this
        }

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeString(type)
                out.writeLong(objectId)
                out.writeInt(count)
                out.writeLong(commentId)
                out.writeInt(offset)
                out.writeInt(page)
                // The order goes into the parcel by enum name and is read back with valueOf, which
                // throws on an unknown name.
                out.writeString(order.name)
                out.writeInt(totalPages)
        }

        companion object {

                private const val TYPE_UNDEFINED = "undefined"
                private const val COMMENTS_PER_PAGE = 30

                @JvmField
                val CREATOR = object : Parcelable.Creator<CommentsParams> {
                        override fun createFromParcel(parcel: Parcel) =
                                CommentsParams(parcel.readString()!!, parcel.readLong(), parcel.readInt(),
                                        parcel.readLong(), parcel.readInt(), parcel.readInt(),
                                        CommentsOrder.valueOf(parcel.readString()!!), parcel.readInt())

                        override fun newArray(size: Int): Array<CommentsParams?> =
                                arrayOfNulls(size)
                }
        }
}
