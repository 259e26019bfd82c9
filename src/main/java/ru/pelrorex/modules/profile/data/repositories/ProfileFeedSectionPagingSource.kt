/*
 * Turns one feed section into a Paginator source. load asks the subclass for a raw page, stores
 * that page's total in a state flow for whoever shows the count, then has the subclass build list
 * items and passes the page's next key along. The two private subclasses differ only in which
 * repository call and which builder method they use. Factory is the only way to get one, chosen by
 * the section.
 */
package ru.pelrorex.modules.profile.data.repositories

import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import ru.pelrorex.modules.comments.api.model.CommentWithDocument
import ru.pelrorex.modules.core.api.model.Document
import ru.pelrorex.modules.core.api.model.PagingResult
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.util.paginator.Paginator
import ru.pelrorex.modules.profile.ui.builders.ProfileFeedItemsBuilder
import ru.pelrorex.modules.profile.ui.model.ProfileFeedSection

/**
 * Pages of one section of a user's feed (all comments or all posts) as list items; totalCount is
 * the section's total as the last loaded page reported it.
 */
abstract class ProfileFeedSectionPagingSource<T>(
    protected val userId: Long
) : Paginator.Source<String, Item> {

    /**
     * Starts at 0, so observers see 0 until the first page arrives; each later page overwrites it
     * rather than adding to it.
     */
    private val _totalCount = MutableStateFlow(0)
    val totalCount: StateFlow<Int> = _totalCount.asStateFlow()

    protected abstract suspend fun loadPage(key: String?, count: Int): PagingResult<String, T>

    protected abstract fun buildItems(result: PagingResult<String, T>): List<Item>

    /**
     * A null key asks for the first page and loadPage receives the key unchanged, so a failing
     * request throws out of load with totalCount left as it was.
     */
    override suspend fun load(key: String?, count: Int): Paginator.Result.Data<String, Item> {
        val result = loadPage(key, count)
        _totalCount.value = result.totalCount
        return Paginator.Result.Data(buildItems(result), result.nextKey)
    }

    private class Comments(
        userId: Long,
        private val repository: ProfileFeedRepository,
        private val itemsBuilder: ProfileFeedItemsBuilder
    ) : ProfileFeedSectionPagingSource<CommentWithDocument>(userId) {
        override suspend fun loadPage(key: String?, count: Int) = repository.getUserComments(userId, count, key)
        override fun buildItems(result: PagingResult<String, CommentWithDocument>) = itemsBuilder.buildComments(result)
    }

    private class Posts(
        userId: Long,
        private val repository: ProfileFeedRepository,
        private val itemsBuilder: ProfileFeedItemsBuilder
    ) : ProfileFeedSectionPagingSource<Document>(userId) {
        override suspend fun loadPage(key: String?, count: Int) = repository.getUserPosts(userId, count, key)
        override fun buildItems(result: PagingResult<String, Document>) = itemsBuilder.buildPosts(result)
    }

    class Factory @Inject constructor(
        private val repository: ProfileFeedRepository,
        private val itemsBuilder: ProfileFeedItemsBuilder
    ) {
        /**
         * The when covers both sections with no else branch, so adding a section value stops
         * compilation here until that section gets a source.
         */
        fun create(section: ProfileFeedSection, userId: Long): ProfileFeedSectionPagingSource<*> = when (section) {
            ProfileFeedSection.COMMENTS -> Comments(userId, repository, itemsBuilder)
            ProfileFeedSection.POSTS -> Posts(userId, repository, itemsBuilder)
        }
    }
}
