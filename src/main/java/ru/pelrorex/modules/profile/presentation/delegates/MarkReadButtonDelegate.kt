/*
 * Keeps a mark-all-read button in step with unread state. A boolean subject enables or disables
 * the button, an unauthorized state disables it, and a click asks the repository to mark
 * everything read. The view is attached afterwards through the mutable buttonView field, so every
 * view call is null-safe. Subscriptions added to the composite live until onDestroyed clears them
 * and drops the view.
 */
package ru.pelrorex.modules.profile.presentation.delegates

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

import ru.pelrorex.modules.core.auth.AuthManager
import ru.pelrorex.modules.profile.R
import ru.pelrorex.modules.profile.data.UnreadAmountRepository
import ru.pelrorex.modules.profile.presentation.views.NotificationReadView

import timber.log.Timber

class MarkReadButtonDelegate(
        private val authManager: AuthManager,
        private val repository: UnreadAmountRepository,
        private val unreadSubject: PublishSubject<Boolean>
) {

    private val disposable = CompositeDisposable()

    var buttonView: NotificationReadView? = null

    /**
     * Runs at construction, so any view call made here does nothing until buttonView is assigned.
     */
    init {
        checkAuthState()
        subscribeToModel()
        authSubscribe()
        checkUnreadAmount()
    }

    private fun checkAuthState() {
        if (authManager.isNotAuthorized) buttonView?.disableButton()
    }

    private fun subscribeToModel() {
        disposable.add(unreadSubject
                .subscribe { amount -> changeButtonState(amount) })
    }

    /**
     * True from the subject enables the button, and false disables it.
     */
    private fun changeButtonState(amount: Boolean) {
        if (amount)
            buttonView?.enableButton()
        else
            buttonView?.disableButton()
    }

    /**
     * Only logs the fetched value; the button state comes from the subject, not from this result.
     */
    private fun checkUnreadAmount() {
        disposable.add(repository.unreadAmount
                .subscribe(
                        { unreadAmount -> Timber.d("Unread amount: $unreadAmount") },
                        { throwable -> Timber.e(throwable) }))
    }

    private fun authSubscribe() {
        // Each auth state change reruns checkAuthState, which can only disable the button, never
        // enable it.
        authManager.onAuthorizationStateChanged()
                .subscribe { checkAuthState() }
    }

    fun buttonClicked() {
        // On success the button is disabled and the view marks all as read; on failure the view
        // shows an error string instead.
        disposable.add(repository.markAllRead().subscribe(
                {
                    buttonView?.disableButton()
                    buttonView?.markAllRead()
                },
                {
                    Timber.d(it)
                    buttonView?.showErrorReadAll(R.string.error_post)
                }
        ))
	}

    fun updateUnreadAmount() {
        checkUnreadAmount()
	}

    fun onDestroyed() {
        // Unlike dispose, clear leaves the composite usable, and nulling the view keeps later
        // callbacks from touching it.
        disposable.clear()
        buttonView = null
	}
}
