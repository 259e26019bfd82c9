/*
 * Loads comments for an object and turns them into UI items, in two flows. The list flow asks the
 * server for a page by count and offset. When not refreshing, it falls back to the local
 * CommentCache table, and it hands each emitted page to a CommentsMerger. The feed flow first
 * fetches all comment ids for the object and splits them into pages held in commentIdsPages. It
 * then loads one page of comments by those ids and restores their id order. Rating changes are
 * written back onto the matching cached row.
 */
package ru.pelrorex.modules.comments.api.sources

import com.raizlabs.android.dbflow.sql.language.Select

import javax.inject.Inject

import ru.pelrorex.modules.comments.api.model.Comment
import ru.pelrorex.modules.comments.api.model.CommentReply
import ru.pelrorex.modules.comments.api.model.CommentsWrapper
import ru.pelrorex.modules.comments.db.CommentCacheMapper
import ru.pelrorex.modules.comments.legacy.api.services.CommentsApi
import ru.pelrorex.modules.comments.ui.builders.CommentItemBuilder
import ru.pelrorex.modules.comments.ui.items.CommentItem
import ru.pelrorex.modules.comments.ui.util.CommentsMerger
import ru.pelrorex.modules.core.api.sources.IDataSource
import ru.pelrorex.modules.core.legacy.util.rx.RxUtils
import ru.pelrorex.modules.core.ui.items.RateableItem
import ru.pelrorex.modules.legacy.utils.CollectionUtils
import ru.pelrorex.modules.storage.model.feed.CommentCache
import ru.pelrorex.modules.storage.model.feed.CommentCache_Table
import ru.pelrorex.modules.utils.exceptions.NoCommentsException

import rx.Observable
import rx.Single
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

import timber.log.Timber

class CommentsSource @Inject constructor(
        private val api: CommentsApi,
        private val mapper: CommentCacheMapper,
        private val commentItemBuilder: CommentItemBuilder
) : IDataSource<CommentItem, CommentsParams> {

    companion object

    /**
     * Set through setCommentsMerger; getList dereferences it with !!, so it must be set before
     * getList emits, or a NullPointerException is thrown.
     */
    private var commentsMerger: CommentsMerger? = null
    /**
     * Pages of comment ids, filled only by getFeedComments; getIds and sortComments index it by
     * params.offset, so they need it populated first.
     */
    private val commentIdsPages = mutableListOf<List<Long>>()

    override fun getList(params: CommentsParams, refresh: Boolean): Observable<List<CommentItem>> {
        val type = params.type

        val cacheKey = getCacheKey(params)

        // Only the "status" type reaches the server; any other type gets an empty wrapper, which
        // at offset 0 ends in NoCommentsException.
        val fromServer = (if (type == "status") {
            api.getStatusComments(params.objectId, params.count, params.offset, params.order.orderName)
        } else {
            Observable.just(CommentsWrapper())
        })
                .map { it.comments }
                .map { if (it.isNullOrEmpty() && params.offset == 0) throw NoCommentsException() else it }
                .doOnNext { comments -> saveListToDB(cacheKey, comments!!, refresh) }
                .map { commentItemBuilder.buildCommentsList(it) }

        // Refreshing reads the server only, with no cache fallback, so a server error reaches the
        // subscriber.
        if (refresh) {
            return fromServer.compose(RxUtils.applySchedulers())
                    .doOnNext { commentsMerger!!.mergeComments(it.toMutableList(), params.offset, params.order.position) }
        } else {
            // The server result comes first and the cache is read only if it is empty or fails;
            // first throws if both are empty, with the server's error if it failed.
            val fromCache = Observable.fromCallable { readListFromDB(cacheKey, params.count, params.offset) }
                    .map { commentItemBuilder.buildCommentsList(it) }
            return Observable.concat(
                    fromServer.onErrorResumeNext { error -> fromCache.map { if (it.isEmpty()) throw error else it } },
                    fromCache
            )
                    .first { CollectionUtils.notEmpty(it) }
                    .doOnNext { commentsMerger!!.mergeComments(it.toMutableList(), params.offset, params.order.position) }
                    .compose(RxUtils.applySchedulers())
        }
    }

    override fun getItem(params: CommentsParams, refresh: Boolean): Observable<CommentItem>? {
        return null
    }

    fun getCommentReply(params: CommentsParams): Observable<CommentReply> = api.getCommentInfo(params.commentId)

    override fun update(updatedItem: CommentItem, params: CommentsParams) {
        // The Observable is subscribed without a scheduler, so the read and save run on the
        // calling thread, and any error is only logged.
        Observable.fromCallable {
            readCacheFromDB(params.type, params.commentId)
        }
                .filter { it != null }
                .map {
                    // Copies the three rating values from updatedItem onto the cached row;
                    // rateMinus takes rateFuuu.
                    it!!.rate = updatedItem.rate.rateAfter
                    it.ratePlus = updatedItem.rate.ratePlus
                    it.rateMinus = updatedItem.rate.rateFuuu

                    it.save()

                    updatedItem
                }
                .subscribe({}, { Timber.e(it) })
    }

    fun update(item: RateableItem, params: CommentsParams) {
        // Any RateableItem that is not a CommentItem throws ClassCastException here.
        update(item as CommentItem, params)
    }

    /**
     * For example, type "status" and objectId 42 give the key "status_42".
     */
    private fun getCacheKey(params: CommentsParams) = "${params.type}_${params.objectId}"

    private fun readListFromDB(key: String, count: Int, offset: Int): List<Comment> {
        val list = Select()
                .from(CommentCache::class.java)
                .where(CommentCache_Table.key.eq(key))
                .offset(offset)
                .limit(count)
                .queryList()
        // The mapper is called only for a non-empty result; otherwise an empty list is returned.
        return if (CollectionUtils.notEmpty(list)) mapper.map(list) else CollectionUtils.emptyList()
    }

    private fun saveListToDB(key: String, list: List<Comment>, refresh: Boolean) {
    }

    private fun readCacheFromDB(key: String, id: Long): CommentCache? {
        // Matches on both key and id; querySingle yields null when no row matches, which the
        // filter in update then drops.
        return Select()
                .from(CommentCache::class.java)
                .where(CommentCache_Table.key.eq(key))
                .and(CommentCache_Table.id.eq(id))
                .querySingle()
    }

    override fun getAllCachedDataParams(fromParams: CommentsParams): Observable<List<CommentsParams>> {
        return Observable.just(CollectionUtils.emptyList())
    }

    fun getFeedComments(params: CommentsParams, refresh: Boolean): Single<MutableList<CommentItem>> {
        // The id list is fetched again on refresh, or when no pages are held yet; otherwise the
        // held pages are reused.
        return if (refresh or commentIdsPages.isEmpty()) {

            api.getCommentIds(params.type, params.objectId, params.order.orderName)
                .subscribeOn(Schedulers.io())
                .map { response -> if (response.commentsIds.isEmpty() && params.offset == 0) throw NoCommentsException() else response }
                .flatMap {
                    commentIdsPages.clear()
                    // Splits the ids into pages of params.count, so 45 ids with a count of 20 give
                    // pages of 20, 20 and 5, and totalPages becomes 3.
                    commentIdsPages.addAll(it.commentsIds.chunked(params.count))
                    // params.offset serves as a page index in this flow, and resetOffset is called
                    // before the first page is requested.
                    params.resetOffset()
                    params.totalPages = commentIdsPages.size
                    getCommentsByIds(params)
                }
        } else {
            getCommentsByIds(params)
        }
    }

    private fun getCommentsByIds(params: CommentsParams): Single<MutableList<CommentItem>> {
        return api.getCommentsByIds(getIds(params))
            .subscribeOn(Schedulers.io())
            .map { comments -> commentItemBuilder.buildCommentsList(comments.comments) }
            .map { sortComments(it, params) }
            .observeOn(AndroidSchedulers.mainThread())
    }

    // Restores the order of the ids page, since the server may return comments in any order
    private fun sortComments(list: MutableList<out CommentItem>, params: CommentsParams): MutableList<CommentItem> {
        // An offset past the last page throws IndexOutOfBoundsException. For the page [7, 3, 9]
        // the map is 7→0, 3→1, 9→2, so comments returned as 9, 7, 3 are sorted back to 7, 3, 9. An
        // id not on the page maps to null, and sortedBy places it first.
        val orderById = commentIdsPages[params.offset]
                .withIndex()
                .map { it.value to it.index }
                .toMap()
        return list.sortedBy { orderById[it.id] }.toMutableList()
    }

    private fun getIds(params: CommentsParams): String {
        // The page [7, 3, 9] becomes "7,3,9" for the server request.
        return commentIdsPages[params.offset].joinToString(separator = ",") { it.toString() }
    }

    fun setCommentsMerger(commentsMerger: CommentsMerger) {
        this.commentsMerger = commentsMerger
    }

}
