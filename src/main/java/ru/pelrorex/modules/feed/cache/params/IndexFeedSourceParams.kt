/*
 * Parcelable source params naming a category by id and optional code, plus a birthday flag.
 * writeToParcel writes the three fields in a fixed order, and CREATOR reads them back in that same
 * order.
 */
package ru.pelrorex.modules.feed.cache.params

import android.os.Parcel
import android.os.Parcelable
import ru.pelrorex.modules.core.api.datasource.params.source.SourceParams

/**
 * Описание: параметры источника для списка новостей контейнера по категории
 */
data class IndexFeedSourceParams(
    // идентификатор категории
    val categoryId: Long,
    // код категории
    val categoryLink: String?,
    // является ли контейнер видимым днем рождения
    val happyBirthday: Boolean
) : SourceParams {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(categoryId)
        out.writeString(categoryLink)
        // The Boolean travels as an int, 1 or 0; reading treats any nonzero value as true.
        out.writeInt(if (happyBirthday) 1 else 0)
    }

    companion object {

        @JvmField val CREATOR = object : Parcelable.Creator<IndexFeedSourceParams> {

            override fun newArray(size: Int) = arrayOfNulls<IndexFeedSourceParams>(size)

            // Reads long, string, int in exactly the order writeToParcel writes them; changing one
            // order without the other would scramble the fields.
            override fun createFromParcel(parcel: Parcel) = IndexFeedSourceParams(
                categoryId = parcel.readLong(),
                categoryLink = parcel.readString(),
                happyBirthday = parcel.readInt() != 0
            )

        }

    }

}
