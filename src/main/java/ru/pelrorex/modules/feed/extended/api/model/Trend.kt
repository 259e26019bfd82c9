/*
 * Carries one trending topic for a main page section and lets it pass through Android parcels;
 * equality and hashing use only its id.
 */
package ru.pelrorex.modules.feed.extended.api.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import ru.pelrorex.modules.core.api.params.DocType
import ru.pelrorex.modules.core.entities.DocTypable

class Trend(
    val id: Long = 0,
    val name: String? = null,
    @SerializedName("img") val image: String? = null,
    val statusesCount: Int = 0,
    val newsCount: Int = 0,
    val place: Int = 0,
    val applink: String? = null,
    private val docTypeId: Int = 0
) : Parcelable, DocTypable {

    /**
     * An unknown or missing doc type id is shown as NEWS.
     */
    override val docType: DocType get() = DocType.byIdOrNull(docTypeId) ?: DocType.NEWS

    override fun toString(): String {
        // Prints the resolved docType rather than the raw id, so an unknown id shows as NEWS.
        return "Trend(id=$id, name=$name, image=$image, statusesCount=$statusesCount, newsCount=$newsCount, place=$place, applink=$applink, docType=$docType)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as Trend
        if (id != other.id) return false
        return true
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here is the contract the private parcel constructor reads back.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(name)
        dest.writeString(image)
        dest.writeInt(statusesCount)
        dest.writeInt(newsCount)
        dest.writeInt(place)
        dest.writeString(applink)
        dest.writeInt(docTypeId)
    }

    /**
     * Must read in writeToParcel's order: a long, two strings, three ints, a string, then an int.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt()
    )

    companion object {
        // @JvmField exposes CREATOR as a plain static field, which is where Parcelable looks for
        // it.
        @JvmField
        val CREATOR: Parcelable.Creator<Trend> = object : Parcelable.Creator<Trend> {
            override fun createFromParcel(parcel: Parcel): Trend {
                return Trend(parcel)
            }

            override fun newArray(size: Int): Array<Trend?> {
                return arrayOfNulls(size)
            }
        }
    }
}
