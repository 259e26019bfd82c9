/*
 * Parcelable pair of content id and content type, mapped by Gson from "content_id" and
 * "content_type", both defaulting to empty.
 */
package ru.pelrorex.modules.feed.api.model.recommender

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class RecommenderId(
    @SerializedName("content_id") val contentId: String = "",
    @SerializedName("content_type") val contentType: String = ""
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(contentId)
        dest.writeString(contentType)
    }
    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<RecommenderId> {
            // Arguments are evaluated left to right, so the strings are read in the order
            // writeToParcel wrote them: id, then type.
            override fun createFromParcel(source: Parcel) = RecommenderId(source.readString()!!, source.readString()!!)
            override fun newArray(size: Int) = arrayOfNulls<RecommenderId>(size)
        }
    }
}
