/*
 * Drives a blog screen. It reads the blog id and name from saved state, loads the blog's info and
 * subscription status from the repository, and exposes them as one UiState flow, plus a channel of
 * toast messages. Construction starts two listeners: blog events for the current id update the
 * subscribed flag, and auth changes recompute whether subscribing is offered. Then the first load
 * runs. Subscribe and unsubscribe update the state at once, cancel any pending subscription call,
 * and roll back with a toast if the repository call fails.
 */
package ru.pelrorex.modules.feed.ui.viewmodels

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.pelrorex.modules.core.analytics.core.Analytics
import ru.pelrorex.modules.core.applinks.core.AppLink
import ru.pelrorex.modules.core.auth.AuthManager
import ru.pelrorex.modules.core.ui.viewmodels.BaseViewModel
import ru.pelrorex.modules.core.util.BlogEventManager
import ru.pelrorex.modules.core.util.DateTimeUtils
import ru.pelrorex.modules.core.util.ResourceManager
import ru.pelrorex.modules.feed.R
import ru.pelrorex.modules.feed.analytics.BlogEvents
import ru.pelrorex.modules.feed.api.model.BlogInfo
import ru.pelrorex.modules.feed.source.BlogRepository
import ru.pelrorex.modules.utils.extensions.logExceptionHandler
import ru.pelrorex.modules.utils.text.TextUtils

class BlogViewModel @AssistedInject constructor(
    @Assisted savedStateHandle: SavedStateHandle,
    private val context: Context,
    blogEventManager: BlogEventManager,
    private val blogRepository: BlogRepository,
    private val analytics: Analytics,
    private val resourceManager: ResourceManager,
    private val authManager: AuthManager,
) : BaseViewModel() {
    @AssistedFactory
    interface Factory {
        fun create(savedStateHandle: SavedStateHandle): BlogViewModel
    }

    /**
     * Both extras must be present, or the !! throws during construction. Each load replaces them
     * with the values the server returns.
     */
    var blogId: Long = savedStateHandle.get<Long>(EXTRA_BLOG_ID)!!
        private set
    var blogName: String = savedStateHandle.get<String>(EXTRA_BLOG_NAME)!!
        private set

    private var subscribeJob: Job? = null

    /**
     * checkSubscriptionAvailable reads blogId, so blogId must be declared above this field.
     */
    private val _stateFlow = MutableStateFlow(UiState(blogId, blogName, checkSubscriptionAvailable()))
    val stateFlow: StateFlow<UiState> = _stateFlow.asStateFlow()

    /**
     * Buffered so error messages can wait until the UI collects them. trySend drops a message only
     * when the buffer is full.
     */
    private val _toasts = Channel<String>(Channel.BUFFERED)
    val toasts: Flow<String> = _toasts.receiveAsFlow()

    data class UiState(
        val blogId: Long,
        val blogName: String,
        val subscribeAvailable: Boolean,
        val blogData: BlogUiData? = null,
        val subscribed: Boolean = false,
        val loading: Boolean = true,
        val error: Throwable? = null,
    )

    data class BlogUiData(
        val title: String,
        val subtitle: String,
        val creationDate: String?,
        val postCount: String,
        val founder: String?,
        val authors: String?,
        val description: CharSequence?,
        val canPublish: Boolean,
    )

    init {
        // blogId is read on every event, so once a load resolves the id, events are matched
        // against the new value.
        blogEventManager.events
            .filter { it.blogId == blogId }
            .onEach { _stateFlow.update { state -> state.copy(subscribed = it.subscribed) } }
            .launchIn(viewModelScope)

        authManager.stateChanges
            .onEach { _stateFlow.update { state -> state.copy(subscribeAvailable = checkSubscriptionAvailable()) } }
            .launchIn(viewModelScope)

        load()
    }

    fun reload() = load()

    fun subscribe(appLink: AppLink) = performSubscription(true, appLink)

    fun unsubscribe(appLink: AppLink) = performSubscription(false, appLink)

    private fun load() {
        // Clears any previous error so a reload shows loading instead of the old failure.
        _stateFlow.update { it.copy(loading = true, error = null) }
        val errorHandler = CoroutineExceptionHandler { _, throwable ->
            _stateFlow.update { it.copy(loading = false, error = throwable) }
        }

        viewModelScope.launch(errorHandler) {
            // Look the blog up by name when one is known, otherwise by id
            val result = if (blogName.isEmpty()) {
                blogRepository.getBlogInfo(blogId)
            } else {
                blogRepository.getBlogInfo(blogName)
            }
            // Opening by name with id 0 makes subscribeAvailable false at first. If the lookup
            // returns id 42, the recomputation below turns it true for an authorized user.
            blogId = result.id.toLong()
            blogName = result.name

            _stateFlow.update {
                it.copy(
                    blogId = blogId,
                    blogName = blogName,
                    subscribeAvailable = checkSubscriptionAvailable(),
                    blogData = createBlogUiData(result),
                    loading = false,
                )
            }
        }

        // Starts alongside the info request, so it may use the id and name known before the lookup
        // returns. A failure is only logged and leaves subscribed unchanged.
        viewModelScope.launch(logExceptionHandler) {
            val subscribed = blogRepository.isSubscribedToBlog(blogId, blogName)
            _stateFlow.update { it.copy(subscribed = subscribed) }
        }
    }

    private fun performSubscription(subscribe: Boolean, appLink: AppLink) {
        // Without a positive id there is nothing to subscribe to, which matches
        // checkSubscriptionAvailable.
        if (blogId <= 0) {
            return
        }
        // Shows the new state before the server answers.
        _stateFlow.update { it.copy(subscribed = subscribe) }

        val errorHandler = CoroutineExceptionHandler { _, _ ->
            val errorMessageId = if (subscribe) R.string.blog_error_subscribe else R.string.blog_error_unsubscribe
            _toasts.trySend(resourceManager.getString(errorMessageId))
            // Rolls back to the opposite of the requested value, on the assumption that this was
            // the state before the request.
            _stateFlow.update { it.copy(subscribed = !subscribe) }
        }

        // A cancelled job ends with CancellationException, which the handler does not receive, so
        // a superseded request shows no toast and no rollback.
        subscribeJob?.cancel()
        subscribeJob = viewModelScope.launch(errorHandler) {
            blogRepository.performSubscription(blogId, subscribe)
            // Tracked only after the repository call returns without throwing.
            analytics.track(BlogEvents.ToggleSubscription(subscribe, blogId), appLink)
        }
    }

    private fun createBlogUiData(blogInfo: BlogInfo): BlogUiData {
        // -1 marks a missing time. postedTime is multiplied by 1000, so 1,000 becomes 1,000,000
        // before formatting.
        val creationDate = if (blogInfo.postedTime != -1L) {
            DateTimeUtils.format(context, blogInfo.postedTime * 1000, "d MMMM yyyy")
        } else {
            null
        }
        return BlogUiData(
            title = blogInfo.title,
            subtitle = blogInfo.subtitle,
            creationDate = creationDate,
            postCount = blogInfo.postCount.toString(),
            founder = blogInfo.userName.takeIf { !it.isNullOrEmpty() },
            authors = blogInfo.authors?.joinToString { it.userName },
            description = TextUtils.fromHtml(blogInfo.desc),
            canPublish = blogInfo.canPublish()
        )
    }

    private fun checkSubscriptionAvailable(): Boolean {
        return blogId > 0 && authManager.isUserAuthorized
    }

    companion object {
        const val EXTRA_BLOG_ID = "EXTRA_BLOG_ID"
        const val EXTRA_BLOG_NAME = "EXTRA_BLOG_NAME"
    }
}
