package ru.pelrorex.modules.notifications.presentation.delegates

import com.apollographql.apollo3.api.ApolloResponse

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

import ru.pelrorex.graphql.notificatiions.NewNotificationsSubscription
import ru.pelrorex.modules.core.auth.AuthManager
import ru.pelrorex.modules.core.ui.delegates.NotificationSubscription
import ru.pelrorex.modules.notifications.data.NotificationMapper
import ru.pelrorex.modules.notifications.data.NotificationSubscriptionRepository
import ru.pelrorex.modules.notifications.data.UnreadAmountRepository
import ru.pelrorex.modules.notifications.data.model.NewNotificationsModel
import ru.pelrorex.modules.notifications.data.model.UnseenNotificationAmountModel
import ru.pelrorex.modules.utils.extensions.childSupervisorScope
import ru.pelrorex.modules.utils.extensions.logExceptionHandler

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
        private val auth: AuthManager,
        applicationScope: CoroutineScope
) : NotificationSubscription {

    private val scope = applicationScope.childSupervisorScope()
    private var listening: Job? = null

    /**
     * Kept until clear(); logout only stops the notification subscription.
     */
    private val authJob: Job = auth.stateChanges
            .onEach { isLoggedIn -> authStateChanged(isLoggedIn) }
            .launchIn(scope)

    private fun authStateChanged(isLoggedIn: Boolean) {
        if (isLoggedIn) {
            startListeningNewNotifications()
        } else {
            unsubscribe()
        }
    }

    /**
     * Only a signed-in user has notifications; one subscription at a time.
     */
    override fun startListeningNewNotifications() {
        if (!auth.isUserAuthorized || listening?.isActive == true) return
        listening = subscriptionRepository.notificationsSubscribe()
                .onEach { result ->
                    updateModels(result)
                    Timber.d("Subscription was successful")
                }
                .catch { error -> Timber.e(error) }
                .launchIn(scope)
    }

    /**
     * A response without data or newNotifications is skipped, leaving all counters as they were.
     */
    private fun updateModels(result: ApolloResponse<NewNotificationsSubscription.Data>) {
        result.data?.newNotifications?.let { data ->
            val notification = NotificationMapper.map(data.newNotifications)
            Timber.d(data.toString())
            newNotificationsModel.onReceive(notification)
            // Increments by one per push, for example three pushes raise the unseen amount by 3.
            unseenModel.incrementAmount()
            scope.launch(logExceptionHandler) {
                Timber.d("UnreadAmount: ${unreadRepository.getUnreadAmount()}")
            }
        }
    }

    private fun unsubscribe() {
        listening?.cancel()
        listening = null
    }

    override fun clear() {
        // Ends the auth collection as well, so a later login no longer restarts listening.
        authJob.cancel()
        unsubscribe()
        scope.coroutineContext.cancelChildren()
    }
}
