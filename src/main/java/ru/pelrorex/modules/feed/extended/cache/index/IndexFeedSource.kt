/*
 * Supplies the index feed of a category as a list of items and as single items, choosing between a
 * server request and a local cache per category. getList fetches sections, flattens them into
 * documents, merges polls with the polls repository, drops advert documents when ads are off,
 * caches the documents and then builds items. getItem fetches one document's content, or builds it
 * from the same cache. Both methods follow one rule: on refresh or an expired cache they try the
 * server first and fall back to the cache; otherwise they try the cache first and fall back to the
 * server. getAllCachedItemParams reads the cache that getList writes.
 */
package ru.pelrorex.modules.feed.extended.cache.index

import javax.inject.Inject

import ru.pelrorex.modules.core.ads.ShowAdHolder
import ru.pelrorex.modules.core.api.datasource.DataSource
import ru.pelrorex.modules.core.api.datasource.params.ItemParams
import ru.pelrorex.modules.core.api.datasource.params.list.EmptyListParams
import ru.pelrorex.modules.core.api.params.DocType
import ru.pelrorex.modules.core.config.app.ILocaleHolder
import ru.pelrorex.modules.core.entities.DocTypable
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.util.crashlytics.CrashlyticsLogger
import ru.pelrorex.modules.core.util.extensions.cancellable
import ru.pelrorex.modules.feed.api.FeedApi
import ru.pelrorex.modules.feed.api.model.Feed
import ru.pelrorex.modules.feed.api.model.poll.Poll
import ru.pelrorex.modules.feed.api.util.ContentOptionNames
import ru.pelrorex.modules.feed.cache.params.IndexFeedSourceParams
import ru.pelrorex.modules.feed.extended.api.IndexFeedApi
import ru.pelrorex.modules.feed.extended.api.model.IndexPageSection
import ru.pelrorex.modules.feed.extended.config.remoteconfig.IndexFeedAbRemoteConfig
import ru.pelrorex.modules.feed.extended.ui.builders.IndexItemBuilder
import ru.pelrorex.modules.feed.repositories.PollsRepository
import ru.pelrorex.modules.feed.ui.builders.FeedItemBuilder
import ru.pelrorex.modules.feed.ui.items.FeedItem

import timber.log.Timber

class IndexFeedSource @Inject constructor(
    private val indexFeedApi: IndexFeedApi,
    private val feedApi: FeedApi,
    private val indexItemsBuilder: IndexItemBuilder,
    private val cacheManager: IndexFeedCacheManager,
    private val feedBuilder: FeedItemBuilder,
    private val showAd: ShowAdHolder,
    private val indexFeedRemoteConfig: IndexFeedAbRemoteConfig,
    private val pollsRepository: PollsRepository,
    private val localeHolder: ILocaleHolder,
) : DataSource<IndexFeedSourceParams, EmptyListParams> {

    override val isMultiPage: Boolean = true

    override suspend fun getList(params: IndexFeedSourceParams, listParams: EmptyListParams, refresh: Boolean): List<Item> {

        // The documents are cached before items are built, so the cache can hold documents even
        // when building yields nothing; require then turns an empty item list into a failure.
        suspend fun fromServer() = runCatching {
            val data = getIndexFeedSections(params)
                .flatMap(::unwrap)
                .let(::filterAds)
            tryCache(data, params)
            indexItemsBuilder.build(data).apply { require(isNotEmpty()) }
        }.cancellable()

        suspend fun fromDb() = runCatching {
            val data = cacheManager.readFromCache(params.categoryId)
                .let(indexItemsBuilder::build)
            // An empty cached list counts as a failure, so the cache-first branch goes on to the
            // server.
            data.apply { require(isNotEmpty()) }
        }.cancellable()

        // For example, with refresh false and a fresh cache, a cache read that throws or builds
        // nothing leads to a server call, and if that also fails, the server's exception is
        // thrown. In the server-first branch, a server error goes to Crashlytics before the cache
        // is tried; if the cache then fails too, the server error is rethrown, not the cache
        // error.
        return when {
            // On server failure fall back to the cache, but keep reporting the server error
            refresh || cacheManager.expired(params.categoryId) -> fromServer()
                .onFailure(CrashlyticsLogger::logException)
                .getOrElse { throwable ->
                    fromDb()
                        .onSuccess { Timber.e(throwable) }
                        .getOrElse { throw throwable }
                }
            else -> fromDb()
                .recoverCatching { fromServer().getOrThrow() }
                .getOrThrow()
        }
    }

    /**
     * Sections without polls are returned unmapped; otherwise each Poll is replaced by the
     * repository's merged version and other documents pass through.
     */
    private fun unwrap(section: IndexPageSection): List<DocTypable> {
        val typables = section.unwrap()

        if (!section.hasPolls()) {
            return typables
        }

        return typables.map {
            when (it) {
                is Poll -> pollsRepository.mergeWithCache(it)
                else -> it
            }
        }
    }

    /**
     * A failed cache write is only logged, so it never fails a successful server fetch.
     */
    private suspend fun tryCache(list: List<DocTypable>, params: IndexFeedSourceParams) {
        runCatching { cacheManager.cache(list, params.categoryId) }
            .cancellable()
            .onFailure { Timber.e(it) }
    }

    /**
     * The bandit value is sent only for the BANDIT group and the birthday flag only as 1 when set;
     * both are null otherwise. A non-empty categoryLink takes priority over categoryId.
     */
    private suspend fun getIndexFeedSections(params: IndexFeedSourceParams): List<IndexPageSection> {
        val isBandit = indexFeedRemoteConfig.option == IndexFeedAbRemoteConfig.Group.BANDIT
        val banditParam = "bandit_supertop".takeIf { isBandit }
        val happyBirthdayParam = 1.takeIf { params.happyBirthday }

        return if (params.categoryLink.isNullOrEmpty()) {
            indexFeedApi.getIndexFeedSections(params.categoryId, banditParam, happyBirthdayParam, localeHolder.countryCode)
        } else {
            indexFeedApi.getIndexFeedSections(params.categoryLink!!, banditParam, happyBirthdayParam, localeHolder.countryCode)
        }
    }

    /**
     * With ads off, a blog post, news item or material is kept only if it is a Feed whose content
     * option is not an advert, so a non-Feed document of these types is dropped as well. Other
     * types are always kept.
     */
    private fun filterAds(list: List<DocTypable>) = when {
        showAd.get() -> list
        else -> list.filter { typable ->
            when (typable.docType) {
                DocType.BLOG_POST,
                DocType.NEWS,
                DocType.MATERIAL -> typable is Feed && !ContentOptionNames.isAdvert(typable.contentOption?.name)
                else -> true
            }
        }
    }

    override suspend fun getItem(params: IndexFeedSourceParams, itemParams: ItemParams, refresh: Boolean): Item {

        suspend fun fromServer(): Result<Item> = runCatching {
            // A blog post is read from blog_post.json, the other documents from <type>_item.json.
            val feed = when (itemParams.docType) {
                DocType.BLOG_POST -> feedApi.getBlogPostContent(itemParams.id)
                else -> feedApi.getFeedContent(itemParams.docType.typeName, itemParams.id)
            }.setDocTypeId(itemParams.docType.id)
            // A null from the builder becomes a failed result.
            requireNotNull(feedBuilder.build(feed))
        }.cancellable()

        suspend fun fromDb() = runCatching {
            // A missing cached entry fails through !!, and an entry that builds no items fails
            // through first().
            val typable = cacheManager.readSingleFromCache(params.categoryId, itemParams.id)!!
            indexItemsBuilder.build(typable).first()
        }.cancellable()

        // Birthday requests skip the cache entirely, so any server error is thrown directly.
        if (params.happyBirthday) {
            return fromServer().getOrThrow()
        }

        return when {
            // On server failure fall back to the cache, but keep reporting the server error
            refresh || cacheManager.expired(params.categoryId) -> fromServer()
                .getOrElse { throwable ->
                    fromDb()
                        .onSuccess { Timber.e(throwable) }
                        .getOrElse { throw throwable }
                }
            else -> fromDb()
                .recoverCatching { fromServer().getOrThrow() }
                .getOrThrow()
        }
    }

    /**
     * Reads the cache whether or not it has expired, and keeps only feed items with non-empty
     * content, mapping each to its feed id, post id and doc type.
     */
    override suspend fun getAllCachedItemParams(params: IndexFeedSourceParams): List<ItemParams> {
        return cacheManager.readFromCache(params.categoryId)
            .let(indexItemsBuilder::build)
            .asSequence()
            .filterIsInstance<FeedItem>()
            .filter { !it.feed.content.isNullOrEmpty() }
            .map { item -> ItemParams(item.feedId, item.feed.postId, item.docType) }
            .toList()
    }

    override suspend fun update(params: IndexFeedSourceParams, item: Item) {
        // nothing
    }

    companion object
}
