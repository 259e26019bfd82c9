/*
 * Describes how comments are chosen, either a default mode or a fixed list of ids, and lets either
 * form travel in an Android Parcel. Each variant writes its own payload, and its CREATOR reads
 * back exactly that payload, so writing and reading must stay in step.
 */
package ru.pelrorex.modules.core.api.model

import android.os.Parcel
import android.os.Parcelable

sealed class CommentsMode : Parcelable {

    object Default : CommentsMode() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // createFromParcel reads this int back and ignores its value before returning the
            // singleton, so removing either side would shift any later reads from the parcel.
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Default> =
            object : Parcelable.Creator<Default> {
                override fun createFromParcel(source: Parcel) = source.readInt().let { Default }

                override fun newArray(size: Int): Array<Default?> = arrayOfNulls(size)
            }
    }

    class FixedIds(val ids: List<String>) : CommentsMode() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeStringList(ids)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<FixedIds> =
                object : Parcelable.Creator<FixedIds> {
                    // Rebuilds the list from the strings that writeToParcel wrote, in the same
                    // order.
                    override fun createFromParcel(source: Parcel): FixedIds = FixedIds(source.createStringArrayList())

                    override fun newArray(size: Int): Array<FixedIds?> = arrayOfNulls(size)
                }
        }
    }
}
