package ru.pelrorex.modules.feed.cache.articles

import ru.pelrorex.modules.core.api.datasource.params.list.OffsetListParams
import ru.pelrorex.modules.core.api.datasource.params.source.CategorySourceParams
import ru.pelrorex.modules.core.di.Injector
import ru.pelrorex.modules.feed.cache.core.FeedDataSource

/**
 * Base of the articles (materials) list sources: pages of a category read by offset, cached under the key each
 * source gives.
 */
abstract class ArticlesSource(injector: Injector) : FeedDataSource<CategorySourceParams, OffsetListParams>(injector) {

    override val isMultiPage: Boolean = true
}
