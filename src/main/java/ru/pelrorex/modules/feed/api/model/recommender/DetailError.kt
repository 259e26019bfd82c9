/*
 * Parcelable holder for one error message that Gson reads from the "msg" key, parcelled as one
 * string.
 */
package ru.pelrorex.modules.feed.api.model.recommender

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class DetailError(@SerializedName("msg") private val errorMessage: String = "") : Parcelable {

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(errorMessage)
    }
    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<DetailError> {
            // Reads the single string writeToParcel wrote; the non-null assertion throws if null
            // is found there.
            override fun createFromParcel(source: Parcel) = DetailError(source.readString()!!)
            override fun newArray(size: Int) = arrayOfNulls<DetailError>(size)
        }
    }
}
