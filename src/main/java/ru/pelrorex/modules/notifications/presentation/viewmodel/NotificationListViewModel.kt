/*
 * Drives a notification list screen by publishing one ResultData value through a StateFlow that
 * the screen observes, and each state replaces the one before it. load and loadNextPage ask the
 * repository for notifications using a shared NotificationParams object, and its hasMore flag is
 * copied into each emitted result. onStart resets the unseen counter, loads the first page and
 * subscribes to the new-notification flow, where each arriving notification becomes a one-item NEW
 * result. Ids saved through saveUserSubscribedItemId mark matching subscribers as followed when
 * the first page is built.
 */
package ru.pelrorex.modules.notifications.presentation.viewmodel

import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import ru.pelrorex.modules.core.ui.viewmodels.BaseViewModel
import ru.pelrorex.modules.notifications.api.NotificationParams
import ru.pelrorex.modules.notifications.api.model.Notification
import ru.pelrorex.modules.notifications.data.NotificationRepository
import ru.pelrorex.modules.notifications.data.model.NewNotificationsModel
import ru.pelrorex.modules.notifications.presentation.items.NotificationItem
import ru.pelrorex.modules.notifications.utils.NotificationItemBuilder
import ru.pelrorex.modules.notifications.utils.UserSubscribedItemsCacheManager
import ru.pelrorex.modules.notifications.utils.paging.Result
import ru.pelrorex.modules.notifications.utils.paging.ResultData
import ru.pelrorex.modules.utils.extensions.logExceptionHandler
import timber.log.Timber

class NotificationListViewModel @Inject constructor(
    private val repository: NotificationRepository,
    private val builder: NotificationItemBuilder,
    private val newNotificationsModel: NewNotificationsModel
) : BaseViewModel() {

    /**
     * Null until the first emission; a next page or a new notification replaces the value with
     * only those items, so the screen must tell states apart by their Result.
     */
    private val _data = MutableStateFlow<ResultData?>(null)
    val data: StateFlow<ResultData?> = _data.asStateFlow()

    /**
     * Shared by load and loadNextPage: load calls resetParams before its request, while
     * loadNextPage reuses the object as it stands.
     */
    private var params = NotificationParams()
    /**
     * Cached ids are applied only in handleResponse, so next pages and new notifications are not
     * marked from them.
     */
    private val cache = UserSubscribedItemsCacheManager()
    /**
     * Kept so newNotificationSubscribe can cancel the previous collector before starting another.
     */
    private var newNotificationJob: Job? = null

    fun onStart() {
        resetUnseenNotifications()
        load()
        // Each call to onStart launches a collector in viewModelScope, and the earlier one is
        // cancelled first.
        newNotificationSubscribe()
    }

    private fun resetUnseenNotifications() {
        viewModelScope.launch(logExceptionHandler) {
            repository.resetUnseenNotification()
        }
    }

    fun load() {
        params.resetParams()
        // Catches failures of the repository call or of handleResponse and replaces the state with
        // a single error item whose hasMore is false.
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            Timber.e(throwable)
            createError()
        }

        viewModelScope.launch(exceptionHandler) {
            val result = repository.getNotifications(params)
            handleResponse(result)
        }
    }

    fun loadNextPage() {
        // Next-page failures emit ERROR_NEXT_PAGE with hasMore false rather than the full-screen
        // ERROR state.
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            Timber.e(throwable)
            createErrorNextPage()
        }

        viewModelScope.launch(exceptionHandler) {
            val result = repository.getNotifications(params)
            handleNextPage(result)
        }
    }

    private fun handleResponse(notifications: List<Notification>?) {
        _data.update {
            // A null list and an empty list both lead to EMPTY with one placeholder item, and
            // hasMore is still read from params.
            if (!notifications.isNullOrEmpty()) {
                ResultData(Result.DATA, buildList(insertFromCache(notifications)), params.hasMore)
            } else {
                ResultData(Result.EMPTY, listOf(builder.createEmptyItem()), params.hasMore)
            }
        }
    }

    internal fun createError() {
        _data.value = ResultData(Result.ERROR, listOf(builder.createErrorItem()), false)
    }

    private fun buildList(notifications: List<Notification>): List<NotificationItem> {
        return builder.build(notifications)
    }

    private fun newNotificationSubscribe() {
        newNotificationJob?.cancel()
        newNotificationJob = newNotificationsModel.getNewNotificationFlow()
            .onEach { notification ->
                val items = buildList(listOf(notification))
                // Assigned directly, replacing whatever page was last emitted; the unseen counter
                // is then reset again for every arriving notification.
                _data.value = ResultData(Result.NEW, items, params.hasMore)
                resetUnseenNotifications()
            }
            .launchIn(viewModelScope)
    }

    internal fun createErrorNextPage() {
        _data.value = ResultData(Result.ERROR_NEXT_PAGE, listOf(builder.createErrorNextPageItem()), false)
    }

    private fun handleNextPage(data: List<Notification>?) {
        // A null or empty next page emits nothing, so the previous state stays and no new hasMore
        // value is published.
        if (!data.isNullOrEmpty()) {
            val list = buildList(data)
            _data.value = ResultData(Result.DATA, list, params.hasMore)
        }
    }

    fun resetUnseen() {
        resetUnseenNotifications()
    }

    fun readNotification(item: NotificationItem) {
        // Already-read items are skipped, so no repository call is made for them.
        if (!item.unRead) return
        viewModelScope.launch(logExceptionHandler) {
            repository.markReadNotification(arrayOf(item.notificationId))
        }
    }

    fun saveUserSubscribedItemId(id: Long) {
        cache.saveId(id)
    }

    /**
     * Changes the passed notifications in place: with cached ids {5}, a notification whose
     * subscriber id is 5 gets following = true, and one with a null subscriber is left unchanged.
     */
    private fun insertFromCache(notifications: List<Notification>): List<Notification> {
        val ids = cache.getIds()
        if (ids.isEmpty()) return notifications
        notifications.forEach { notification ->
            if (ids.contains(notification.subscriber?.id)) {
                notification.subscriber?.following = true
            }
        }
        return notifications
    }
}
