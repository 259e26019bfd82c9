/*
 * Runs the Play in-app update flow for a screen by turning the delegate's update state into a
 * nullable UiState that the screen observes, where null means nothing is shown. checkState emits
 * Request for an available update unless one was already requested in the saved state. The screen
 * then reports the result through the accept, deny or failure callbacks, which branch on the
 * update type recorded when the request was made. Immediate updates end in Finish, while flexible
 * ones wait for the download to finish and emit ReadyForInstall, and analytics events are tracked
 * along the way.
 */
package ru.pelrorex.modules.core.manualupdate.ui.viewmodels

import android.app.Activity
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import ru.pelrorex.modules.core.analytics.InAppUpdateEvents
import ru.pelrorex.modules.core.analytics.core.Analytics
import ru.pelrorex.modules.core.ui.delegates.inappupdate.InAppUpdateDelegate
import ru.pelrorex.modules.core.ui.delegates.inappupdate.InAppUpdateState
import ru.pelrorex.modules.core.ui.viewmodels.BaseViewModel

class InAppUpdateViewModel @AssistedInject constructor(
    @Assisted private val savedStateHandle: SavedStateHandle,
    private val inAppUpdateDelegate: InAppUpdateDelegate,
    private val analytics: Analytics
) : BaseViewModel() {
    /**
     * Null means no update UI is active, and checkState only starts a check while it is null.
     */
    private val _stateFlow = MutableStateFlow<UiState?>(null)
    val stateFlow: StateFlow<UiState?> = _stateFlow.asStateFlow()
    /**
     * Kept so that repeated checkState calls do not start a second check while one is still
     * running.
     */
    private var checkStateJob: Job? = null
    /**
     * Stays -1 until an Available state is handled, so before that the accept and deny callbacks
     * match neither type and do nothing.
     */
    private var inAppUpdateType = -1
    /**
     * Kept in SavedStateHandle so the prompt is shown once per saved state and survives process
     * recreation; it reads as false when no value is stored.
     */
    private var updateRequested: Boolean
        get() = savedStateHandle[STATE_UPDATE_REQUESTED] ?: false
        set(value) {
            savedStateHandle[STATE_UPDATE_REQUESTED] = value
        }

    fun checkState() {
        if (_stateFlow.value != null) {
            // На экране что-то актуальное уже происходит
            return
        }
        if (checkStateJob?.isCompleted == false) {
            return
        }
        checkStateJob = viewModelScope.launch {
            val updateState = inAppUpdateDelegate.getUpdateState()
            if (updateState == null) {
                _stateFlow.value = null
                return@launch
            }
            _stateFlow.value = when (updateState) {
                is InAppUpdateState.Available -> {
                    // After the first request, later Available states map to null so the user is
                    // not asked again.
                    if (updateRequested) {
                        null
                    } else {
                        // Recorded before Request is emitted so that the accept and deny callbacks
                        // know which type they are handling.
                        inAppUpdateType = updateState.updateType
                        updateRequested = true
                        if (updateState.updateType == AppUpdateType.FLEXIBLE) {
                            analytics.track(InAppUpdateEvents.RequestDownload())
                        }
                        UiState.Request { activity, requestCode ->
                            updateState.startUpdate(activity, requestCode)
                        }
                    }
                }
                is InAppUpdateState.InProgress -> {
                    // A download is already running, so the screen stays empty and a watcher is
                    // started that emits ReadyForInstall later.
                    waitForInAppUpdateDownloaded()
                    null
                }
                InAppUpdateState.Downloaded -> UiState.ReadyForInstall
                InAppUpdateState.NotAvailable -> null
            }
        }
    }

    /**
     * An accepted immediate update leaves the app unusable, so the result is Finish. An accepted
     * flexible update clears the prompt and waits for the download.
     */
    fun onInAppUpdateAccepted() {
        if (inAppUpdateType == AppUpdateType.IMMEDIATE) {
            _stateFlow.value = UiState.Finish
        } else if (inAppUpdateType == AppUpdateType.FLEXIBLE) {
            _stateFlow.value = null
            analytics.track(InAppUpdateEvents.AcceptDownload())
            waitForInAppUpdateDownloaded()
        }
    }

    /**
     * A denied immediate update also ends in Finish, while a denied flexible update only clears
     * the prompt and informs the delegate.
     */
    fun onInAppUpdateDenied() {
        if (inAppUpdateType == AppUpdateType.IMMEDIATE) {
            _stateFlow.value = UiState.Finish
        } else if (inAppUpdateType == AppUpdateType.FLEXIBLE) {
            _stateFlow.value = null
            inAppUpdateDelegate.denyFlexibleUpdate()
            analytics.track(InAppUpdateEvents.DenyDownload())
        }
    }

    /**
     * Clearing the state lets the next checkState call run again.
     */
    fun onInAppUpdateFailed() {
        _stateFlow.value = null
    }

    /**
     * Leaves stateFlow unchanged, so ReadyForInstall stays on screen.
     */
    fun delayFlexibleUpdate() {
        inAppUpdateDelegate.delayFlexibleUpdate()
        analytics.track(InAppUpdateEvents.DenyInstall())
    }

    /**
     * Each call adds a collector in viewModelScope, and take(1) ends it after the first DOWNLOADED
     * status.
     */
    private fun waitForInAppUpdateDownloaded() {
        inAppUpdateDelegate.installStateChanges
            .filter { it.installStatus() == InstallStatus.DOWNLOADED }
            .take(1)
            .onEach {
                if (it.installStatus() == InstallStatus.DOWNLOADED) {
                    _stateFlow.value = UiState.ReadyForInstall
                }
            }
            .launchIn(viewModelScope)
    }

    fun completeUpdate() {
        analytics.track(InAppUpdateEvents.AcceptInstall())
        inAppUpdateDelegate.completeUpdate()
    }

    sealed class UiState {
        /**
         * Holds the delegate's start call so that the screen supplies the Activity and request
         * code when it launches the update.
         */
        class Request(
            private val starter: (activity: Activity, requestCode: Int) -> Unit
        ) : UiState() {
            fun startUpdate(activity: Activity, requestCode: Int) {
                starter(activity, requestCode)
            }
        }

        object ReadyForInstall : UiState()

        /** Дальнейшее пользование приложение после принудительного обновления невозможно. */
        object Finish : UiState()
    }

    @AssistedFactory
    interface Factory {
        fun create(savedStateHandle: SavedStateHandle): InAppUpdateViewModel
    }

    companion object {
        /**
         * Key for updateRequested in SavedStateHandle.
         */
        private const val STATE_UPDATE_REQUESTED = "STATE_UPDATE_REQUESTED"
    }
}
