/*
 * Comment holds one comment's author, content, ratings, optional parent and related object fields,
 * and can be passed between Android components as a Parcelable. Gson reads the post_id key into
 * blogpostId. A Parcel is read back by position, so writeToParcel and CREATOR must list the same
 * fields in the same order with the same types. Equality and hashing look only at id and userId.
 */
package ru.pelrorex.modules.comments.api.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class Comment(
    val id: String = "",
    private val materialId: Long = 0,
    @SerializedName("post_id") private val blogpostId: Long = 0,
    private val photoId: Long = 0,
    private val photogalleryId: Long = 0,
    val userId: Long = 0,
    private val statusId: Long = 0,
    private val objectId: Long = 0,
    val userName: String = "",
    val userAvatar: String = "",
    val userBalls: Int = 0,
    val content: String = "",
    val postedTime: Long = 0,
    val rateTotal: Int = 0,
    val ratePlus: Int = 0,
    val rateMinus: Int = 0,
    private val isCanVote: Boolean = false,
    @SerializedName("parent") val parentComment: ParentComment? = null,
    val isLinksEnabled: Boolean = false,
    private val objectImage: String? = null,
    private val objectTitle: String? = null,
    private val objectPostedTime: Long = 0,
    val isInBlacklist: Boolean = false,
) : Parcelable {

    /**
     * Two comments are equal when their id and userId match, even if content, ratings or any other
     * field differ.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        // Comparing runtime classes makes an instance of a different class never equal, even if it
        // has the same id.
        if (javaClass != other?.javaClass) {
            return false
        }

        if (id != (other as Comment).id) {
            return false
        }

        return userId == other.userId
    }

    /**
     * Combines the same two fields equals compares, using multiplier 31, so equal comments always
     * hash alike.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + userId.hashCode()
        return result
    }

    override fun toString(): String {
        return "Comment(id='$id', materialId=$materialId, blogpostId=$blogpostId, photoId=$photoId, " +
            "photogalleryId=$photogalleryId, userId=$userId, statusId=$statusId, objectId=$objectId, " +
            "userName='$userName', userAvatar='$userAvatar', userBalls=$userBalls, content='$content', " +
            "postedTime=$postedTime, rateTotal=$rateTotal, ratePlus=$ratePlus, rateMinus=$rateMinus, " +
            "isCanVote=$isCanVote, parentComment=$parentComment, isLinksEnabled=$isLinksEnabled, " +
            "objectImage=$objectImage, objectTitle=$objectTitle, objectPostedTime=$objectPostedTime, " +
            "isInBlacklist=$isInBlacklist)"
    }

    /**
     * Nothing written here is a file descriptor, so no content flags are reported.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeLong(materialId)
        out.writeLong(blogpostId)
        out.writeLong(photoId)
        out.writeLong(photogalleryId)
        out.writeLong(userId)
        out.writeLong(statusId)
        out.writeLong(objectId)
        out.writeString(userName)
        out.writeString(userAvatar)
        out.writeInt(userBalls)
        out.writeString(content)
        out.writeLong(postedTime)
        out.writeInt(rateTotal)
        out.writeInt(ratePlus)
        out.writeInt(rateMinus)
        // Booleans are written as the ints 1 or 0, and createFromParcel treats any non-zero value
        // as true.
        out.writeInt(if (isCanVote) 1 else 0)
        // A 0 or 1 presence flag comes before the parent, telling the reader whether to call
        // ParentComment.CREATOR; the flag and the nested parent must stay next to each other.
        if (parentComment == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            parentComment.writeToParcel(out, flags)
        }
        out.writeInt(if (isLinksEnabled) 1 else 0)
        // These strings may be null, and createFromParcel reads them back without a non-null
        // assertion.
        out.writeString(objectImage)
        out.writeString(objectTitle)
        out.writeLong(objectPostedTime)
        out.writeInt(if (isInBlacklist) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Comment> {
            override fun createFromParcel(parcel: Parcel): Comment {
                // Reads values in exactly the order they were written; adding or moving a field on
                // only one side shifts every later value. The non-null assertions hold for parcels
                // built by writeToParcel, because it writes id, userName, userAvatar and content
                // from non-null properties.
                return Comment(
                    id = parcel.readString()!!,
                    materialId = parcel.readLong(),
                    blogpostId = parcel.readLong(),
                    photoId = parcel.readLong(),
                    photogalleryId = parcel.readLong(),
                    userId = parcel.readLong(),
                    statusId = parcel.readLong(),
                    objectId = parcel.readLong(),
                    userName = parcel.readString()!!,
                    userAvatar = parcel.readString()!!,
                    userBalls = parcel.readInt(),
                    content = parcel.readString()!!,
                    postedTime = parcel.readLong(),
                    rateTotal = parcel.readInt(),
                    ratePlus = parcel.readInt(),
                    rateMinus = parcel.readInt(),
                    isCanVote = parcel.readInt() != 0,
                    parentComment = if (parcel.readInt() == 0) null else ParentComment.CREATOR.createFromParcel(parcel),
                    isLinksEnabled = parcel.readInt() != 0,
                    objectImage = parcel.readString(),
                    objectTitle = parcel.readString(),
                    objectPostedTime = parcel.readLong(),
                    isInBlacklist = parcel.readInt() != 0,
                )
            }

            // The array is filled with nulls and sized as the caller asks.
            override fun newArray(size: Int): Array<Comment?> {
                return arrayOfNulls(size)
            }
        }
    }
}
