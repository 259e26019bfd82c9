/*
 * Builds the history screen list as a posts section followed by a news section, each from its own
 * paging result. A section with no loaded data is left out entirely. Otherwise it gets a title
 * with the total count, the loaded items, and a show-all row when more pages exist.
 */
package ru.pelrorex.modules.feed.ui.builders

import javax.inject.Inject
import ru.pelrorex.modules.core.api.model.PagingResult
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.util.ResourceManager
import ru.pelrorex.modules.feed.entities.FeedHistorySection
import ru.pelrorex.modules.feed.ui.items.FeedItem
import ru.pelrorex.modules.feed.ui.items.sections.SectionShowAllItem
import ru.pelrorex.modules.feed.ui.items.sections.SectionTitle2Item
import ru.pelrorex.modules.utils.text.TextUtils

class FeedHistoryUiListBuilder @Inject constructor(private val resourceManager: ResourceManager) {

    fun build(posts: PagingResult<*, FeedItem>, news: PagingResult<*, FeedItem>): List<Item> {
        val list = mutableListOf<Item>()
        addSection(list, FeedHistorySection.POSTS, posts)
        addSection(list, FeedHistorySection.NEWS, news)
        return list
    }

    private fun addSection(list: MutableList<Item>, section: FeedHistorySection, result: PagingResult<*, FeedItem>) {
        if (result.data.isEmpty()) return
        list += SectionTitle2Item(
            title = resourceManager.getString(section.titleResId),
            type = section,
            extra = SectionTitle2Item.Extra.Label(TextUtils.separateThousands(result.totalCount))
        )
        list += result.data
        if (result.hasMore) {
            list += SectionShowAllItem(resourceManager.getString(section.showAllResId), section)
        }
    }
}
