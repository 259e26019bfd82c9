/*
 * Loads a comment tree's comments page by page and publishes them as list items through the data
 * LiveData. setCommentTree must run first: it builds a CommentTreeParams from the tree's non-null
 * comments and starts a refreshing load. Later getComments calls fetch further pages, and the
 * shared params carry the offset between calls. Each response is turned into items by the
 * CommentTreeBuilder, while empty or failed responses become an error item chosen by whether the
 * first page was being loaded.
 */
package ru.pelrorex.modules.comments.viewmodel

import androidx.lifecycle.MutableLiveData

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

import ru.pelrorex.modules.comments.api.model.Comment
import ru.pelrorex.modules.comments.model.CommentTree
import ru.pelrorex.modules.comments.repository.CommentTreeParams
import ru.pelrorex.modules.comments.repository.CommentsAnswerRepository
import ru.pelrorex.modules.comments.ui.builders.CommentTreeBuilder
import ru.pelrorex.modules.comments.ui.items.CommentItem
import ru.pelrorex.modules.core.ui.viewmodels.BaseViewModel
import ru.pelrorex.modules.core.ui.viewmodels.UIEvent
import ru.pelrorex.modules.notifications.utils.paging.Result
import ru.pelrorex.modules.notifications.utils.paging.ResultData

import timber.log.Timber

class CommentsTreeViewModel @Inject constructor(
    private val repository: CommentsAnswerRepository,
    private val builder: CommentTreeBuilder
) : BaseViewModel() {

    val data = MutableLiveData<ResultData>()

    private val disposable = CompositeDisposable()
    private var params = CommentTreeParams()

    /**
     * A null tree, an empty comment list or a missing miniDoc is ignored, so the current params
     * and data stay as they are.
     */
    fun setCommentTree(tree: CommentTree?) {
        if (validateModel(tree)) {
            params = createParams(tree!!)
            getComments(true)
        }
    }

    private fun validateModel(tree: CommentTree?): Boolean {
        return tree != null && tree.commentList.isNotEmpty() && tree.miniDoc != null
    }

    private fun createParams(tree: CommentTree): CommentTreeParams {
        val comments = tree.commentList.filterNotNull()
        return CommentTreeParams(comments)
    }

    fun getComments(refresh: Boolean) {
        if (refresh) {
            // On refresh the offset is reset, so the request starts again from the first page.
            params.resetOffset()
        }

        disposable.add(repository.getCommentsByIds(params)
            .subscribe({ comments ->
                data.value = createDataResult(comments)
                // The offset moves on only in the success callback, after the result was built
                // from it, so an error leaves it unchanged and the next call asks for the same
                // page again.
                params.incrementOffset()
            }, { e ->
                Timber.e(e)
                data.value = createErrorDataResult()
            }))
    }

    private fun createDataResult(comments: List<Comment>?): ResultData {
        // A null or empty response is published as an error result, never as an empty data page.
        return if (comments.isNullOrEmpty()) {
            createErrorDataResult()
        } else {
            val items = buildItems(comments)
            ResultData(Result.DATA, items, params.hasNextPage())
        }
    }

    private fun buildItems(comments: List<Comment>): List<CommentItem> {
        return builder.buildCommentsList(comments.filterNotNull())
    }

    private fun createErrorDataResult(): ResultData {
        // isFirstPage selects between the builder's error item with ERROR and its next-page error
        // item with ERROR_NEXT_PAGE.
        return if (params.isFirstPage()) {
            ResultData(Result.ERROR, listOf(builder.createErrorItem()), params.hasNextPage())
        } else {
            ResultData(Result.ERROR_NEXT_PAGE, listOf(builder.createErrorNextPageItem()), params.hasNextPage())
        }
    }

    override fun onCleared() {
        // clear disposes every pending request, so no callback writes to data after the ViewModel
        // is cleared.
        disposable.clear()
        super.onCleared()
    }

    override fun onEvent(event: UIEvent) {}
}
