/*
 * Shared base for profile screen view models: it holds the screen state, a pull-to-refresh flag
 * and a buffered toast channel, and routes refresh() into the subclass's load(true). Subclasses
 * decide what load and retry do and report failures through sendErrorToast.
 */
package ru.pelrorex.modules.profile.ui.viewmodels

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow

import ru.pelrorex.modules.core.auth.AuthManager
import ru.pelrorex.modules.core.ui.viewmodels.BaseViewModel
import ru.pelrorex.modules.core.util.ResourceManager
import ru.pelrorex.modules.profile.R

abstract class BaseProfileViewModel<UiState>(
    initialState: UiState,
    val userId: Long,
    protected val resourceManager: ResourceManager,
    protected val authManager: AuthManager
) : BaseViewModel() {

    protected val _stateFlow = MutableStateFlow(initialState)
    val stateFlow: StateFlow<UiState> = _stateFlow.asStateFlow()

    protected val _refreshState = MutableStateFlow(false)
    val refreshState: StateFlow<Boolean> = _refreshState.asStateFlow()

    protected val _toasts = Channel<String>(Channel.BUFFERED)
    val toasts: Flow<String> = _toasts.receiveAsFlow()

    /**
     * Evaluated once at construction from authManager.id, so it does not follow a later login or
     * logout.
     */
    val isOwnProfile = authManager.id == userId

    fun refresh() {
        load(true)
    }

    abstract fun retry()

    protected abstract fun load(refresh: Boolean)

    protected fun sendErrorToast(message: String = resourceManager.getString(R.string.error_happened_try_later)) {
        // trySend never suspends; once the buffered capacity is full the toast is silently lost.
        _toasts.trySend(message)
    }

}
