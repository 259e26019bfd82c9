/*
 * Subscribes to or unsubscribes from a user on a coroutine in the delegate's lifecycle scope. It
 * reports the outcome to the caller's CompletionCallback, to an optional listener set through
 * setResultCallback, and as a snackbar. A thrown exception and a result whose isSuccess is false
 * both end in onComplete(false) and the same long error snackbar.
 */
package ru.pelrorex.modules.statuses.ui.delegates

import javax.inject.Inject

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

import ru.pelrorex.modules.core.ui.delegates.base.CoFragmentDelegate
import ru.pelrorex.modules.statuses.R
import ru.pelrorex.modules.statuses.api.model.StatusFriendsChangesResult
import ru.pelrorex.modules.statuses.cache.StatusFriendsManager
import ru.pelrorex.modules.statuses.ui.views.StatusHeaderOptionsView

class StatusFriendsDelegate @Inject constructor(
    private val friendsManager: StatusFriendsManager
) : CoFragmentDelegate() {

    private var resultCallback: SubscriptionsChangesResultCallback? = null

    fun handleSubscriptionStateChange(
        userId: Long,
        toSubscribe: Boolean,
        completionCallback: StatusHeaderOptionsView.CompletionCallback
    ) {
        // Any exception from the friends manager call lands here instead of propagating, so the
        // view's completion callback still receives false.
        val handler = CoroutineExceptionHandler { _, _ ->
            completionCallback.onComplete(false)
            handleSubscribingError(toSubscribe)
        }
        // If lifecycleScope is null, nothing is launched and no callback fires at all.
        lifecycleScope?.launch(handler) {
            processResultOfSubscriptionStateChange(
                if (!toSubscribe) {
                    friendsManager.removeFriend(userId)
                } else {
                    friendsManager.addFriend(userId)
                },
                userId,
                toSubscribe,
                completionCallback
            )
        }
    }

    private fun processResultOfSubscriptionStateChange(
        result: StatusFriendsChangesResult,
        userId: Long,
        toSubscribe: Boolean,
        callback: StatusHeaderOptionsView.CompletionCallback
    ) {
        if (result.isSuccess) {
            callback.onComplete(true)

            // The listener is told only on success, with the user id and the direction of the
            // change.
            resultCallback?.onResult(userId, toSubscribe)

            // Success uses a short snack and the error path uses a long one.
            shortSnack(
                if (toSubscribe) {
                    act.getString(R.string.message_subscribed_to_user)
                } else {
                    act.getString(R.string.message_unsubscribed_from_user)
                }
            )
        } else {
            callback.onComplete(false)
            handleSubscribingError(toSubscribe)
        }
    }

    private fun handleSubscribingError(toSubscribe: Boolean) {
        longSnack(
            act.getString(
                if (toSubscribe) {
                    R.string.error_subscribing_to_user
                } else {
                    R.string.error_unsubscribing_from_user
                }
            )
        )
    }

    fun setResultCallback(resultCallback: SubscriptionsChangesResultCallback?) {
        this.resultCallback = resultCallback
    }

    fun interface SubscriptionsChangesResultCallback {
        fun onResult(userId: Long, toSubscribe: Boolean)
    }
}
