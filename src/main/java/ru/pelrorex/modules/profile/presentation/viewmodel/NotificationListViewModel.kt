/*
 * NotificationListViewModel loads a paged notification list from the repository and publishes each
 * state through the single data LiveData as a ResultData. onStart resets the unseen count, loads
 * the first page and subscribes to newly pushed notifications. loadNextPage reuses the shared
 * params so paging continues from load, and marking single items read and caching followed-user
 * ids change server or local state. All subscriptions go into one CompositeDisposable that is
 * cleared in onCleared.
 */
package ru.pelrorex.modules.profile.presentation.viewmodel

import androidx.lifecycle.MutableLiveData
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import ru.pelrorex.modules.core.ui.feed.util.Result
import ru.pelrorex.modules.core.ui.feed.util.ResultData
import ru.pelrorex.modules.core.ui.viewmodels.BaseViewModel
import ru.pelrorex.modules.core.ui.viewmodels.UIEvent
import ru.pelrorex.modules.core.util.rx.addTo
import ru.pelrorex.modules.profile.api.NotificationParams
import ru.pelrorex.modules.profile.api.model.Notification
import ru.pelrorex.modules.profile.data.NotificationRepository
import ru.pelrorex.modules.profile.data.model.NewNotificationsModel
import ru.pelrorex.modules.profile.presentation.items.NotificationItem
import ru.pelrorex.modules.profile.utils.NotificationItemBuilder
import ru.pelrorex.modules.profile.utils.UserSubscribedItemsCacheManager
import timber.log.Timber

class NotificationListViewModel @Inject constructor(
        private val repository: NotificationRepository,
        private val builder: NotificationItemBuilder,
        private val newNotificationsModel: NewNotificationsModel,
) : BaseViewModel() {

    /**
     * One stream for every state (EMPTY, DATA, NEW, ERROR, ERROR_NEXT_PAGE); observers tell them
     * apart by the Result field.
     */
    val data: MutableLiveData<ResultData> = MutableLiveData()
    private val disposable = CompositeDisposable()
    /**
     * Shared by load and loadNextPage; hasMore is read from it after each response.
     */
    private var params = NotificationParams()
    private val cache = UserSubscribedItemsCacheManager()
    private var newNotificationDisposable: Disposable? = null


    override fun onEvent(event: UIEvent) {

    }


    /**
     * Order matters: the unseen count is reset, the first page is requested, then live
     * notifications are subscribed to.
     */
    fun onStart() {
        resetUnseenNotifications()
        load()
        newNotificationSubscribe()
    }

    /**
     * Failures are only logged; nothing reaches data.
     */
    private fun resetUnseenNotifications() {
        disposable.add(
                repository
                        .resetUnseenNotification()
                        .subscribe(
                                {},
                                Timber::e
                        )
        )
    }

    fun load() {

        // Resetting makes load always fetch the first page, even after loadNextPage moved params
        // on.
        params.resetParams()

        // If getNotifications returns null, the safe calls skip the subscription and data is left
        // unchanged.
        repository.getNotifications(params)
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(
                        { handleResponse(it) },
                        {
                            Timber.e(it)
                            createError()
                        }
                )
                ?.let { disposable.add(it) }

    }

    private fun handleResponse(list: List<Notification>?) {

        // A null or empty first page is published as EMPTY with one placeholder item, not as an
        // empty list.
        if (list.isNullOrEmpty()) {
            data.value = ResultData(
                    Result.EMPTY,
                    listOf(builder.createEmptyItem()),
                    params.hasMore
            )
        } else {
            // Cached follow marks are applied to the raw notifications before they are turned into
            // items.
            val updatedList = buildList(insertFromCache(list))
            data.value = ResultData(
                    Result.DATA,
                    updatedList,
                    params.hasMore
            )
        }

    }

    private fun createError() {

        val item = builder.createErrorItem()

        // hasMore is false here, whatever params holds.
        val data = ResultData(Result.ERROR, listOf(item), false)

        this.data.value = data

    }

    private fun buildList(
            list: List<Notification>
    ): List<NotificationItem> {
        return builder.build(list)
    }

    private fun newNotificationSubscribe() {
        // The subscription of an earlier onStart is disposed first, so only one listens.
        newNotificationDisposable?.let { disposable.remove(it) }
        // Each pushed notification is published as Result.NEW with a one-item list, and the unseen
        // count is reset again.
        newNotificationDisposable =
                newNotificationsModel
                        .newNotificationSubject
                        .subscribe(
                                { notification ->
                                    val updatedList = listOf(notification)
                                            .let { buildList(it) }
                                    data.value = ResultData(Result.NEW, updatedList, params.hasMore)
                                    resetUnseenNotifications()
                                },
                                Timber::e
                        )
                        .addTo(disposable)

    }

    /**
     * params is not reset here, so this continues from the state the last request left.
     */
    fun loadNextPage() {

        repository.getNotifications(params)
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(
                        { list -> handleNextPage(list) },
                        {
                            Timber.e(it)
                            createErrorNextPage()
                        }
                )
                ?.addTo(disposable)

    }

    private fun createErrorNextPage() {

        val item = builder.createErrorNextPageItem()

        val data = ResultData(Result.ERROR_NEXT_PAGE, listOf(item), false)

        this.data.value = data

    }

    private fun handleNextPage(list: List<Notification>?) {

        // A null or empty page publishes nothing, so observers get no signal that the next page
        // came back empty.
        if (!list.isNullOrEmpty()) {
            val updatedList = buildList(list)
            // The list holds only this page's items, not the whole list so far.
            data.value = ResultData(Result.DATA, updatedList, params.hasMore)
        }

    }

    fun resetUnseen() {
        resetUnseenNotifications()
    }

    fun readNotification(item: NotificationItem) {
        // Already read items make no request.
        if (!item.unRead) return
        val notificationId = item.notificationId
        disposable.add(
                repository
                        .markReadNotification(notificationId)
                        .subscribe(
                                { Timber.d(it.toString()) },
                                Timber::e
                        )
        )
    }

    /**
     * The id is used by insertFromCache on the next first-page load.
     */
    fun saveUserSubscribedItemId(l: Long) {
        cache.saveId(l)
    }

    // Marks subscribers whose ids are cached as followed
    private fun insertFromCache(list: List<Notification>): List<Notification> {
        val ids = cache.getIds()
        if (ids == null || ids.isEmpty()) return list
        for (notification in list) {
            // The notification objects are changed in place, and the same list instance is
            // returned.
            if (notification.subscriber?.id in ids) {
                notification.subscriber?.following = true
            }
        }
        return list
    }

    override fun onCleared() {
        // This also disposes newNotificationDisposable, since it was added to the same container.
        disposable.clear()
        super.onCleared()
    }
}
