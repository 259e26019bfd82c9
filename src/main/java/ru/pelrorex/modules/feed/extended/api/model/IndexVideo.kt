/*
 * Carries one video shown in a main page gallery and lets it pass through Android parcels; its
 * identity is its id alone.
 */
package ru.pelrorex.modules.feed.extended.api.model

import android.os.Parcel
import android.os.Parcelable
import ru.pelrorex.modules.core.api.params.DocType
import ru.pelrorex.modules.core.entities.DocTypable

/**
 * All parameters have defaults, so Kotlin also emits a no-argument constructor, and absent JSON
 * fields keep these values.
 */
class IndexVideo(
    val id: Long = 0L,
    val name: String? = null,
    val link: String? = null,
    val imageThumb: String? = null,
    val commentsCount: Int = 0,
    val rateTotal: Int = 0,
    private val canVote: Int = 0,
    private val docTypeId: Int = 0,
    val postedTime: Long = 0L
) : Parcelable, DocTypable {

    /**
     * Falls back to NEWS when byIdOrNull finds no type for docTypeId.
     */
    override val docType: DocType get() = DocType.byIdOrNull(docTypeId) ?: DocType.NEWS
    /**
     * Only the value 1 counts as votable.
     */
    val isCanVote: Boolean get() = canVote == 1

    /**
     * Reads fields in exactly the order writeToParcel writes them: a long, three strings, four
     * ints, then a long. Changing one side alone corrupts every later field.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readLong()
    )

    /**
     * Two videos with the same id are equal even if their other fields differ.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as IndexVideo
        if (id != other.id) return false
        return true
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    override fun toString(): String {
        return "IndexVideo(id=$id, name=$name, link=$link, imageThumb=$imageThumb, commentsCount=$commentsCount, rateTotal=$rateTotal, canVote=$canVote, docTypeId=$docTypeId, postedTime=$postedTime)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeLong(id)
            writeString(name)
            writeString(link)
            writeString(imageThumb)
            writeInt(commentsCount)
            writeInt(rateTotal)
            writeInt(canVote)
            writeInt(docTypeId)
            writeLong(postedTime)
        }
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Parcelable lookup
     * needs.
     */
    companion object CREATOR : Parcelable.Creator<IndexVideo> {
        override fun createFromParcel(parcel: Parcel): IndexVideo {
            return IndexVideo(parcel)
        }

        override fun newArray(size: Int): Array<IndexVideo?> {
            return arrayOfNulls(size)
        }
    }
}
