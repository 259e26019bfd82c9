/*
 * Wraps a list of index videos as a video-typed document that can pass through an Android Parcel.
 * It writes the video count and then each video in order, and Creator reads them back in that same
 * order.
 */
package ru.pelrorex.modules.feed.extended.entities

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList

import ru.pelrorex.modules.core.api.params.DocType
import ru.pelrorex.modules.core.entities.DocTypable
import ru.pelrorex.modules.feed.extended.api.model.IndexVideo

class IndexVideoGallery(
    val videos: List<IndexVideo>
) : Parcelable, DocTypable {

    override val docType: DocType get() = DocType.VIDEO

    val size: Int get() = videos.size

    val isEmpty: Boolean get() = videos.isEmpty()

    ////////////////////////////////////////////////////////////////////////////////
    // Parcelable

    override fun describeContents() = 0

    /**
     * The count goes first so createFromParcel knows how many videos to read. A gallery with no
     * videos writes only 0.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(videos.size)
        videos.forEach { it.writeToParcel(out, flags) }
    }

    class Creator : Parcelable.Creator<IndexVideoGallery> {
        override fun createFromParcel(parcel: Parcel): IndexVideoGallery {
            val count = parcel.readInt()
            val list = ArrayList<IndexVideo>(count)
            // Reads must follow writeToParcel's order exactly, or the parcel data is misread.
            repeat(count) { list += IndexVideo.CREATOR.createFromParcel(parcel) }
            return IndexVideoGallery(list)
        }

        override fun newArray(size: Int): Array<IndexVideoGallery?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IndexVideoGallery> = Creator()
    }
}
