/*
 * Chooses the screen for one opened item by its document type: news, material, blog post and
 * personal digest all open the same feed content fragment, which gets the data source class,
 * source params, item params and title; any other type throws.
 */
package ru.pelrorex.modules.feed.extended.util

import androidx.fragment.app.Fragment
import ru.pelrorex.modules.core.api.datasource.DataSource
import ru.pelrorex.modules.core.api.datasource.params.ItemParams
import ru.pelrorex.modules.core.api.datasource.params.source.SourceParams
import ru.pelrorex.modules.core.api.params.DocType
import ru.pelrorex.modules.core.runners.content.IContentFragmentFactory
import ru.pelrorex.modules.feed.ui.fragments.FeedContentFragment

class ContentFragmentFactory : IContentFragmentFactory {
    override fun <SP : SourceParams> build(
        dataSourceClass: Class<out DataSource<SP, *>>,
        sourceParams: SP,
        itemParams: ItemParams,
        title: String?
    ): Fragment {
        // error throws IllegalStateException, so callers must pass one of the four listed doc
        // types.
        return when (itemParams.docType) {
            DocType.NEWS,
            DocType.MATERIAL,
            DocType.BLOG_POST,
            DocType.PERSONAL_DIGEST -> FeedContentFragment
                .newInstance(dataSourceClass, sourceParams, itemParams, title)

            else -> error("Unsupported docType")
        }
    }
}
