/*
 * Loads one status for a screen and exposes it as flows, along with its loading state, comment
 * parameters and reload-finish events. Params come from the SavedStateHandle, and the first load
 * starts in init. Refresh and reload both refetch; reload also shows Loading first. Each load
 * cancels the one before it, publishes the item, then the comment params, then Loaded, and also
 * reports success or failure for this id to the injected shared statusState flow.
 */
package ru.pelrorex.modules.statuses.ui

import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.assisted.Assisted

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import java.io.IOException

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

import retrofit2.HttpException

import ru.pelrorex.modules.comments.model.FeedCommentsParams
import ru.pelrorex.modules.core.R
import ru.pelrorex.modules.core.api.params.DocType
import ru.pelrorex.modules.core.applinks.StatusApplinks
import ru.pelrorex.modules.core.applinks.core.AppLink
import ru.pelrorex.modules.core.ui.delegates.RateManager
import ru.pelrorex.modules.core.ui.view.RateViewSimpleCallback
import ru.pelrorex.modules.core.ui.viewmodels.BaseViewModel
import ru.pelrorex.modules.core.util.ResourceManager
import ru.pelrorex.modules.statuses.api.util.StatusLoadingState
import ru.pelrorex.modules.statuses.sources.StatusParams
import ru.pelrorex.modules.statuses.sources.StatusesSource
import ru.pelrorex.modules.statuses.ui.items.StatusItem
import ru.pelrorex.modules.utils.exceptions.NetworkException
import ru.pelrorex.modules.utils.exceptions.StatusNotFoundException

class StatusViewModel @AssistedInject constructor(
    private val statusSource: StatusesSource,
    private val statusState: MutableStateFlow<StatusLoadingState>,
    private val resourceManager: ResourceManager,
    private val rateManager: RateManager,
    @Assisted val savedStateHandle: SavedStateHandle,
) : BaseViewModel() {

    companion object {
        const val ARG_STATUS_PARAMS = "ARG_STATUS_PARAMS"
    }

    sealed class LoadingState {
        object Loading : LoadingState()
        object Loaded : LoadingState()
        class Error(val title: String?, val message: String, val action: String?) : LoadingState()
    }

    /**
     * The handle must contain params under ARG_STATUS_PARAMS; otherwise `!!` makes construction
     * throw NullPointerException.
     */
    val params: StatusParams = savedStateHandle[ARG_STATUS_PARAMS]!!

    private var loadStatusJob: Job? = null
    /**
     * The listener ignores both of its arguments and calls refresh, so the status is refetched
     * without switching the screen back to Loading.
     */
    val onRate by lazy {
        RateViewSimpleCallback(rateManager, { _, _ -> refresh() })
    }

    private val _statusItem = MutableStateFlow<StatusItem?>(null)
    val statusItem = _statusItem.asStateFlow()

    private val _loadingState = MutableStateFlow<LoadingState>(LoadingState.Loading)
    val loadingState = _loadingState.asStateFlow()

    private val _commentsParams = MutableStateFlow(createFeedCommentsParams(null))
    val commentsParams = _commentsParams.asStateFlow()

    /**
     * One spare buffer slot lets tryEmit pass an event to a busy collector without suspending.
     * While that slot is full, further events are dropped, and with no replay an event sent when
     * nobody is collecting is lost.
     */
    private val _reloadFinishEvents = MutableSharedFlow<Unit>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_LATEST
    )
    val reloadFinishEvents = _reloadFinishEvents.asSharedFlow()

    val appLink: AppLink = StatusApplinks.Status(params.id)

    /**
     * The first load uses reload = false, so it sends no reload-finish event.
     */
    init {
        _loadingState.value = LoadingState.Loading
        load(false)
    }

    fun refresh() {
        load(true)
    }

    /**
     * Unlike refresh, this puts the screen back to Loading before fetching.
     */
    fun reload() {
        _loadingState.value = LoadingState.Loading
        load(true)
    }

    private fun load(reload: Boolean = false) {
        // Cancelling the previous job stops an earlier request that is still running from writing
        // its result after this newer one.
        loadStatusJob?.cancel()
        loadStatusJob = viewModelScope.launch(
            context = CoroutineExceptionHandler { _, throwable ->
                _loadingState.value = createErrorState(throwable)
                statusState.value = StatusLoadingState(params.id, false)
            }
        ) {
            val status: StatusItem = statusSource.getStatus(params, reload)
            _statusItem.value = status
            // Only refresh and reload signal completion; the initial load does not.
            if (reload) {
                _reloadFinishEvents.tryEmit(Unit)
            }
            // Until the first successful load, the comment params have no title and no url.
            _commentsParams.value = createFeedCommentsParams(status)
            // The item is set before Loaded, so anyone who sees Loaded can already read the item.
            _loadingState.value = LoadingState.Loaded
            statusState.value = StatusLoadingState(params.id, true)
        }
    }

    /**
     * The status id is used as both the feed id and the object id, with a fixed category of -1 and
     * no tags.
     */
    private fun createFeedCommentsParams(status: StatusItem?): FeedCommentsParams = FeedCommentsParams(
        feedId = params.id,
        objectId = params.id,
        categoryId = -1L,
        docType = DocType.STATUS,
        contentTitle = status?.brief?.toString(),
        url = status?.url,
        tags = listOf(),
    )

    /**
     * A resource id of 0 means that text is left out. For example, StatusNotFoundException gives
     * only a message, with a null title and null action. IOException gives a title, the
     * no-connection message and a refresh action.
     */
    private fun createErrorState(throwable: Throwable): LoadingState {
        val titleRes: Int
        val messageRes: Int
        val actionRes: Int
        when {
            throwable is IOException || throwable is HttpException || throwable is NetworkException -> {
                titleRes = R.string.error_something_went_wrong
                messageRes = R.string.error_no_connection
                actionRes = R.string.action_refresh
            }
            throwable is StatusNotFoundException -> {
                titleRes = 0
                messageRes = R.string.error_status_not_found
                actionRes = 0
            }
            else -> {
                titleRes = R.string.error_something_went_wrong
                messageRes = R.string.error_try_later
                actionRes = R.string.action_retry
            }
        }

        return LoadingState.Error(
            title = if (titleRes != 0) resourceManager.getString(titleRes) else null,
            message = resourceManager.getString(messageRes),
            action = if (actionRes != 0) resourceManager.getString(actionRes) else null
        )
    }

    /**
     * Dagger uses this to build the view model with a SavedStateHandle passed at creation time;
     * the other dependencies come from the graph.
     */
    @AssistedFactory
    interface Factory {
        fun create(savedStateHandle: SavedStateHandle): StatusViewModel
    }

}
