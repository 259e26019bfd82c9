/*
 * Gson response model with recommended content ids and detail errors, made Parcelable. Each list
 * is parcelled as an int count, then its items through their own writeToParcel, with no type tag,
 * so createFromParcel must read in the same order and rebuild items through each class's CREATOR.
 */
package ru.pelrorex.modules.feed.api.model.recommender

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class RecommenderIds(
    @SerializedName("result") val result: List<RecommenderId> = listOf(),
    @SerializedName("detail") private val detail: List<DetailError> = listOf()
) : Parcelable {

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // For 2 results and no errors, the parcel holds 2, then two pairs of strings, then 0.
        dest.writeInt(result.size)
        for (it in result)
            it.writeToParcel(dest, flags)
        dest.writeInt(detail.size)
        for (it in detail)
            it.writeToParcel(dest, flags)
    }
    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<RecommenderIds> {
            override fun createFromParcel(source: Parcel): RecommenderIds {
                val result: MutableList<RecommenderId>
                var size = source.readInt()
                result = ArrayList(size)
                // Runs the body size times: for 2, the checks see 2 and 1, then stop at 0.
                while (size-- > 0)
                    result.add(RecommenderId.CREATOR.createFromParcel(source))
                val detail: MutableList<DetailError>
                size = source.readInt()
                detail = ArrayList(size)
                while (size-- > 0)
                    detail.add(DetailError.CREATOR.createFromParcel(source))
                return RecommenderIds(result, detail)
            }
            override fun newArray(size: Int) = arrayOfNulls<RecommenderIds>(size)
        }
    }
}
