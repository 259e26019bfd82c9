/*
 * Holds one blog's name as source params and carries it through a Parcel as a single string.
 */
package ru.pelrorex.modules.feed.cache.params

import android.os.Parcel
import android.os.Parcelable
import ru.pelrorex.modules.core.api.datasource.params.source.SourceParams

/**
 * Source params of one blog's posts: the blog's name (as in blog_posts.json?blog_name=).
 */
data class PostsBlogSourceParams(val blogName: String) : SourceParams, Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The only value written, so createFromParcel reads exactly one string back.
        out.writeString(blogName)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PostsBlogSourceParams> {
            // A null string read from the parcel becomes an empty blog name rather than throwing.
            override fun createFromParcel(parcel: Parcel) = PostsBlogSourceParams(parcel.readString().orEmpty())
            override fun newArray(size: Int) = arrayOfNulls<PostsBlogSourceParams>(size)
        }
    }
}
