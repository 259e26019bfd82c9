package ru.pelrorex.modules.feed.cache.params

import android.os.Parcel
import android.os.Parcelable
import ru.pelrorex.modules.core.api.datasource.params.ItemParams
import ru.pelrorex.modules.core.api.datasource.params.source.SourceParams
import ru.pelrorex.modules.core.api.params.DocType

/**
 * Source params of the documents related to an opened one: that document's id, post id and type.
 */
data class RelatedFeedSourceParams(
    val parentId: Long,
    val parentPostId: Long,
    val parentDocType: DocType
) : SourceParams, Parcelable {

    /** The parent's params, as the details of the parent are asked for with them. */
    val parentItemParams: ItemParams
        get() = ItemParams(parentId, parentPostId, parentDocType)

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(parentId)
        out.writeLong(parentPostId)
        out.writeString(parentDocType.name)
    }

    companion object {
        /** The related documents of the document opened with [itemParams]. */
        @JvmStatic
        fun fromItemParams(itemParams: ItemParams) = RelatedFeedSourceParams(itemParams.id, itemParams.postId, itemParams.docType)

        @JvmField
        val CREATOR = object : Parcelable.Creator<RelatedFeedSourceParams> {
            override fun createFromParcel(parcel: Parcel) = RelatedFeedSourceParams(
                parcel.readLong(),
                parcel.readLong(),
                DocType.valueOf(parcel.readString()!!)
            )

            override fun newArray(size: Int) = arrayOfNulls<RelatedFeedSourceParams>(size)
        }
    }
}
