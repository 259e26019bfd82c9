package ru.pelrorex.modules.feed.cache.news

import ru.pelrorex.modules.core.api.datasource.params.list.OffsetListParams
import ru.pelrorex.modules.core.api.datasource.params.source.CategorySourceParams
import ru.pelrorex.modules.core.di.Injector
import ru.pelrorex.modules.feed.cache.core.FeedDataSource

/**
 * Base of the news list sources: pages of a category read by offset, cached under the key each
 * source gives.
 */
abstract class NewsSource(injector: Injector) : FeedDataSource<CategorySourceParams, OffsetListParams>(injector) {

    override val isMultiPage: Boolean = true
}
