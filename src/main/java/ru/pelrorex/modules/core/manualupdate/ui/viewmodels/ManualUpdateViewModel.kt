/*
 * Loads a manual update record from the repository and turns it into two UI states: a sidebar
 * button and an optional update prompt. Loading starts at construction and is relaunched after
 * failures. The prompt state is recomputed when the update info or the current session changes,
 * when a prompt is forced, and after the UI reports that a prompt was shown; that report stores
 * the session and time that shouldRequestUpdate checks to hold back repeats.
 */
package ru.pelrorex.modules.core.manualupdate.ui.viewmodels

import android.content.Context
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import timber.log.Timber
import ru.pelrorex.modules.core.R
import ru.pelrorex.modules.core.manualupdate.data.repositories.ManualUpdateRepository
import ru.pelrorex.modules.core.manualupdate.model.ManualUpdate
import ru.pelrorex.modules.core.manualupdate.model.ManualUpdate.Priority.LOW
import ru.pelrorex.modules.core.manualupdate.model.ManualUpdate.Priority.MAX
import ru.pelrorex.modules.core.ui.viewmodels.BaseViewModel
import ru.pelrorex.modules.core.user.SessionManager
import ru.pelrorex.modules.core.util.ResourceManager

class ManualUpdateViewModel @Inject constructor(
    private val appContext: Context,
    private val repository: ManualUpdateRepository,
    private val sessionManager: SessionManager,
    private val resourceManager: ResourceManager
) : BaseViewModel() {

    private val _updateInfo = MutableStateFlow<ManualUpdate?>(null)

    private val _updateRequestState = MutableStateFlow<UpdateRequest?>(null)
    val updateRequestState: StateFlow<UpdateRequest?> = _updateRequestState.asStateFlow()

    /**
     * Null until update info loads; collection starts with the first subscriber.
     */
    val sidebarButtonState = _updateInfo.map { update ->
        update?.let { SidebarButtonState(resourceManager.getString(R.string.sidebar_manual_update), it.link) }
    }.stateIn(viewModelScope, SharingStarted.Lazily, null)

    init {
        // The session value is ignored and serves only to trigger a recheck; combine emits only
        // once both flows have a value.
        combine(_updateInfo, sessionManager.currentSessionFlow) { update, _ -> update }
            .onEach { updateRequestState() }
            .launchIn(viewModelScope)

        loadUpdateInfo()
    }

    fun triggerUpdateRequest() {
        updateRequestState(force = true)
    }

    /**
     * Recording the current session right away makes the recheck clear the prompt for any priority
     * below MAX, because lastRequestSession is then not less than currentSession.
     */
    fun notifyUpdateRequestShown() {
        repository.lastRequestSession = sessionManager.currentSession
        repository.lastRequestTime = System.currentTimeMillis()
        updateRequestState()
    }

    private fun updateRequestState(force: Boolean = false) {
        // Force skips the priority and throttle checks but still yields null while no info is
        // loaded.
        _updateRequestState.value = _updateInfo.value?.takeIf { force || it.shouldRequestUpdate() }
            ?.let { UpdateRequest(it) }
    }

    private fun loadUpdateInfo(retry: Int = 0) {
        // On failure the load is started again with an increased retry counter
        val handler = CoroutineExceptionHandler { _, exception ->
            Timber.e(exception)
            // Each retry waits 5 s longer than the one before, with no upper limit, so a
            // persistently failing load keeps relaunching until viewModelScope is cancelled.
            loadUpdateInfo(retry + 1)
        }
        viewModelScope.launch(handler) {
            delay(retry * 5000L)
            _updateInfo.value = repository.getManualUpdateInfo(ManualUpdateRepository.CachePolicy.AUTO)
        }
    }

    /**
     * Order matters: MAX always prompts and LOW or lower never does. Other priorities prompt only
     * in a newer session and more than 30 minutes after the last prompt. For example, a prompt
     * shown 20 minutes ago in an earlier session gives false.
     */
    private fun ManualUpdate.shouldRequestUpdate(): Boolean {
        return when {
            priority == MAX -> true
            priority <= LOW -> false
            repository.lastRequestSession >= sessionManager.currentSession -> false
            System.currentTimeMillis() - repository.lastRequestTime <= MIN_DELAY_BETWEEN_REQUESTS -> false
            else -> true
        }
    }

    data class UpdateRequest(val update: ManualUpdate) {
        /**
         * Only MAX prompts cannot be dismissed.
         */
        val dismissible = update.priority < MAX
    }

    data class SidebarButtonState(val text: String, private val link: String)

    companion object {
        /**
         * 30 minutes in milliseconds, 1,800,000.
         */
        private const val MIN_DELAY_BETWEEN_REQUESTS = 30L * 60L * 1000L
    }
}
