package ru.pelrorex.modules.profile.presentation.delegates

import com.apollographql.apollo.api.Response

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

import ru.pelrorex.apollo.NewNotificationsSubscription
import ru.pelrorex.modules.core.auth.AuthManager
import ru.pelrorex.modules.core.legacy.util.rx.RxUtils
import ru.pelrorex.modules.core.ui.delegates.NotificationSubscription
import ru.pelrorex.modules.profile.data.NotificationMapper
import ru.pelrorex.modules.profile.data.NotificationSubscriptionRepository
import ru.pelrorex.modules.profile.data.UnreadAmountRepository
import ru.pelrorex.modules.profile.data.model.NewNotificationsModel
import ru.pelrorex.modules.profile.data.model.UnseenNotificationAmountModel

import rx.Subscription

import timber.log.Timber

/**
 * Listens for new-notification pushes while the user is logged in and updates the unseen and
 * unread counters.
 */
class NotificationSubscriptionDelegate @Inject constructor(
        private val unseenModel: UnseenNotificationAmountModel,
        private val newNotificationsModel: NewNotificationsModel,
        private val subscriptionRepository: NotificationSubscriptionRepository,
        private val unreadRepository: UnreadAmountRepository,
        auth: AuthManager
) : NotificationSubscription {

    private val disposable = CompositeDisposable()
    /**
     * Created at construction and kept until clear(); logout only drops the notification
     * subscriptions in disposable.
     */
    private val subscriptionRx: Subscription = auth.onAuthorizationStateChanged()
            .subscribe{ aBoolean -> authStateChanged(aBoolean) }

    private fun authStateChanged(aBoolean: Boolean?) {
        // A null auth state is ignored and keeps the current subscription state.
        if (aBoolean != null) {
            if (aBoolean) {
                // Each login adds another listener; nothing here removes an earlier one first.
                startListeningNewNotifications()
            } else {
                unsubscribe()
            }
        }
    }


    override fun startListeningNewNotifications() {
        disposable.add(subscriptionRepository.notificationsSubscribe()
                .subscribe(
                        { result ->
                            if (result != null) {
                                updateModels(result)
                            }
                            Timber.d("Subscription was successful")
                        },
                        { error -> Timber.e(error) }
                )
        )
    }

    /**
     * A response without data or newNotifications is skipped, leaving all counters as they were.
     */
    private fun updateModels(result: Response<NewNotificationsSubscription.Data>) {
        result.data?.newNotifications?.let { data ->
            val notification = NotificationMapper.map(data.fragments.newNotifications)
            Timber.d(data.toString())
            newNotificationsModel.onReceive(notification)
            // Increments by one per push, for example three pushes raise the unseen amount by 3.
            unseenModel.incrementAmount()
            disposable.add(unreadRepository.unreadAmount
                    .subscribe(
                            { integer -> Timber.d("UnreadAmount: $integer") },
                            { throwable -> Timber.d(throwable) }
                    )
            )
        }
    }

    private fun unsubscribe() {
        disposable.clear()
    }

    override fun clear() {
        // Ends the auth subscription as well, so a later login no longer restarts listening.
        RxUtils.safeUnsubscribe(subscriptionRx)
        unsubscribe()
    }
}
