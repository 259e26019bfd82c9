/*
 * Source parameters that pick out a category by its id. They are made Parcelable by hand, so they
 * can be put into a Bundle or Intent.
 */
package ru.pelrorex.modules.core.api.datasource.params.source

import android.os.Parcel
import android.os.Parcelable

data class CategorySourceParams(
    val categoryId: Long,
) : SourceParams, Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(categoryId)
    }

    companion object CREATOR : Parcelable.Creator<CategorySourceParams> {

        /**
         * Reads back the single long that writeToParcel wrote.
         */
        override fun createFromParcel(parcel: Parcel) = CategorySourceParams(
            categoryId = parcel.readLong(),
        )

        override fun newArray(size: Int) = arrayOfNulls<CategorySourceParams>(size)
    }
}
