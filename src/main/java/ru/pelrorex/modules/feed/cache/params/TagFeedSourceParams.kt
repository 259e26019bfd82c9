package ru.pelrorex.modules.feed.cache.params

import android.os.Parcelable
import ru.pelrorex.modules.core.api.datasource.params.source.SourceParams

/**
 * Source params of the feeds asked for by tags (tag_lenta_with_filters.json): which content
 * types the feed holds and whether only main documents are shown.
 */
interface TagFeedSourceParams : SourceParams, Parcelable {
    val feedTypes: Array<String>
    val mainOnly: Boolean
}
