/*
 * Subscribes the current user to another user through FriendsManager.addFriend in the fragment's
 * lifecycle scope. The outcome goes both to the caller's callback and to a short snackbar. An
 * exception is logged and sent down the same failure path.
 */
package ru.pelrorex.modules.notifications.presentation.delegates

import javax.inject.Inject

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

import timber.log.Timber

import ru.pelrorex.modules.core.friends.FriendsManager
import ru.pelrorex.modules.core.ui.delegates.base.CoFragmentDelegate
import ru.pelrorex.modules.notifications.R

class FriendsDelegate @Inject constructor(
    private val friendsManager: FriendsManager
) : CoFragmentDelegate() {

    fun subscribeToUser(userId: Long, onSubscribed: (Boolean) -> Unit) {
        // A thrown addFriend is reported as false, so the caller still gets a result for a
        // launched request.
        val exceptionHandler = CoroutineExceptionHandler { _, exception ->
            Timber.d(exception)
            handleResult(false, userId, onSubscribed)
        }
        // If lifecycleScope is null, nothing runs and onSubscribed is never called.
        lifecycleScope?.launch(exceptionHandler) {
            val friendResponse = friendsManager.addFriend(userId)
            handleResult(friendResponse.result, userId, onSubscribed)
        }
    }

    private fun handleResult(isSuccess: Boolean, userId: Long, onSubscribed: (Boolean) -> Unit) {
        onSubscribed(isSuccess)
        if (isSuccess) {
            shortSnack(R.string.message_subscribed_to_user)
        } else {
            shortSnack(R.string.error_subscribing_to_user)
        }
    }
}
