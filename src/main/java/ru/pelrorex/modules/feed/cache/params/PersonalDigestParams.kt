/*
 * Item params for a personal digest keyed by a date string; the init block sets the doc type.
 */
package ru.pelrorex.modules.feed.cache.params

import android.os.Parcel
import android.os.Parcelable

import ru.pelrorex.modules.core.api.params.DocType
import ru.pelrorex.modules.core.api.sources.params.ItemParams

data class PersonalDigestParams(val date: String) : ItemParams() {
    init {
        docType = DocType.PERSONAL_DIGEST
    }
    override fun createClone(): ItemParams = copy()
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only date is parcelled; docType is restored because createFromParcel goes through the
        // constructor and so reruns init.
        dest.writeString(date)
    }
    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<PersonalDigestParams> {
            override fun createFromParcel(source: Parcel) = PersonalDigestParams(source.readString()!!)
            override fun newArray(size: Int) = arrayOfNulls<PersonalDigestParams>(size)
        }
    }
}
