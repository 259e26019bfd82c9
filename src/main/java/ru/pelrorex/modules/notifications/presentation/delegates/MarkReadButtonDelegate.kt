/*
 * Drives a NotificationReadView's read-all button: unread-state emissions enable or disable it, an
 * unauthorized auth state disables it, and a click marks everything read through the repository.
 * All coroutines run in a supervisor child of the application scope, so one failure does not
 * cancel the other collectors. onDestroyed cancels that work and releases the view.
 */
package ru.pelrorex.modules.notifications.presentation.delegates

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

import timber.log.Timber

import ru.pelrorex.modules.core.auth.AuthManager
import ru.pelrorex.modules.notifications.R
import ru.pelrorex.modules.notifications.data.UnreadAmountRepository
import ru.pelrorex.modules.notifications.presentation.views.NotificationReadView
import ru.pelrorex.modules.utils.extensions.childSupervisorScope
import ru.pelrorex.modules.utils.extensions.logExceptionHandler

class MarkReadButtonDelegate(
    applicationScope: CoroutineScope,
    private val authManager: AuthManager,
    private val repository: UnreadAmountRepository,
    private val unreadFlow: Flow<Boolean>,
) {
    private val scope = applicationScope.childSupervisorScope()

    /**
     * Null until the owner assigns it and again after onDestroyed; every use is null-safe, so
     * events arriving without a view are dropped.
     */
    var buttonView: NotificationReadView? = null

    init {
        // buttonView is still null here, so this first check changes nothing; authSubscribe
        // repeats it on later auth changes.
        checkAuthState()
        subscribeToModel()
        authSubscribe()
        checkUnreadAmount()
    }

    private fun checkAuthState() {
        if (authManager.isNotAuthorized) buttonView?.disableButton()
    }

    private fun subscribeToModel() {
        unreadFlow.onEach(::changeButtonState).launchIn(scope)
    }

    fun buttonClicked() {
        val exceptionHandler = CoroutineExceptionHandler { _, exception ->
            Timber.d(exception)
            buttonView?.showErrorReadAll(R.string.error_post)
        }
        // The button is disabled only after markAllRead returns without throwing.
        scope.launch(exceptionHandler) {
            repository.markAllRead()
            buttonView?.disableButton()
            buttonView?.markAllRead()
        }
    }

    private fun changeButtonState(isUnreadExists: Boolean) {
        if (isUnreadExists) buttonView?.enableButton()
        else buttonView?.disableButton()
    }

    private fun checkUnreadAmount() {
        // The count is only logged; button state comes from unreadFlow instead.
        scope.launch(logExceptionHandler) {
            val count = repository.getUnreadAmount()
            Timber.d("Unread amount: $count")
        }
    }

    private fun authSubscribe() {
        authManager.stateChanges.onEach { checkAuthState() }.launchIn(scope)
    }

    fun updateUnreadAmount() {
        checkUnreadAmount()
    }

    fun onDestroyed() {
        // Stops the collectors and pending requests started here.
        scope.coroutineContext.cancelChildren()
        buttonView = null
    }
}
