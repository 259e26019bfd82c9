/*
 * Sends a friend request for a user through the friends manager and reports the outcome twice:
 * once to the caller's callback and once as a short snackbar. Subscriptions stay in a composite
 * until the fragment is destroyed.
 */
package ru.pelrorex.modules.profile.presentation.delegates

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

import ru.pelrorex.modules.core.friends.FriendsManager
import ru.pelrorex.modules.core.ui.delegates.base.FragmentDelegate
import ru.pelrorex.modules.core.util.rx.addTo
import ru.pelrorex.modules.profile.R

import timber.log.Timber

class FriendsDelegate @Inject constructor(
		private val friendsManager: FriendsManager
) : FragmentDelegate() {

    private val disposable = CompositeDisposable()

    fun subscribeToUser(userId: Long, onSubscribed: (Boolean) -> Unit) {
        // An error is handled like a false result, so the callback and the failure snackbar run on
        // both the error path and the false path.
        friendsManager.addFriend(userId)
                .subscribe(
                        { state -> handleResult(state.result, userId, onSubscribed) },
                        { error -> Timber.d(error); handleResult(false, userId, onSubscribed) }
                )
                .addTo(disposable)
    }

    /**
     * The callback gets the same flag before the snackbar is shown.
     */
    private fun handleResult(result: Boolean, userId: Long, onSubscribed: (Boolean) -> Unit) {
        onSubscribed.invoke(result)
        if (result) {
            shortSnack(R.string.message_subscribed_to_user)
        } else {
            shortSnack(R.string.error_subscribing_to_user)
        }
    }

    override fun onDestroyed() {
        super.onDestroyed()
        // Disposing drops any request still in flight, so its result is not delivered after
        // destruction.
        disposable.dispose()
	}
}
