package ru.pelrorex.modules.notifications.presentation.delegates

import android.content.Context

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

import ru.pelrorex.modules.core.auth.AuthManager
import ru.pelrorex.modules.core.ui.delegates.BadgeCounter
import ru.pelrorex.modules.core.user.PreferencesAdapter
import ru.pelrorex.modules.notifications.data.UnseenAmountRepository
import ru.pelrorex.modules.notifications.data.model.UnseenNotificationAmountModel
import ru.pelrorex.modules.utils.extensions.childSupervisorScope
import ru.pelrorex.modules.utils.extensions.logExceptionHandler
import ru.pelrorex.modules.utils.text.StringUtils

/**
 * Publishes the badge count for the notifications entry: the unseen amount of the shared model
 * (the server's count, raised by each new notification), or a stub count while logged out.
 */
class BadgeDelegate @Inject constructor(
        private val unseenRepository: UnseenAmountRepository,
        private val unseenModel: UnseenNotificationAmountModel,
        private val auth: AuthManager,
        applicationScope: CoroutineScope,
        context: Context
): BadgeCounter {

    private val scope = applicationScope.childSupervisorScope()

    /**
     * A StateFlow, so a collector that arrives late still gets the most recent count at once.
     */
    private val count = MutableStateFlow(0)
    private val prefs: PreferencesAdapter = PreferencesAdapter.newInstance(context, "badge_delegate")
    /**
     * Read once at construction; later writes to prefs do not update this field, so the stub paths
     * keep using the stored value.
     */
    private var isShown: Boolean = prefs.get(BADGE_NUMBER_SHOWN, false)

    /**
     * The model is collected before the first amount fetch so that the fetched value is not missed.
     */
    init {
        subscribeToAuth()
        subscribeToModel()
        getAmountForFirstStart()
    }

    private fun getAmountForFirstStart() {
        if (auth.isUserAuthorized) {
            getUnseenAmount()
        } else {
            onLoggedOut()
        }
    }

    private fun subscribeToAuth() {
        auth.stateChanges.onEach { isLoggedIn -> onAuthChanged(isLoggedIn) }.launchIn(scope)
    }

    private fun onAuthChanged(isLoggedIn: Boolean) {
        if (isLoggedIn) {
            getUnseenAmount()
        } else {
            onLoggedOut()
        }
    }

    private fun getUnseenAmount() {
        scope.launch(logExceptionHandler) { unseenRepository.getUnseenAmount() }
    }

    // Logged-out users get a stub count of 3 until the badge has been shown once
    private fun onLoggedOut() {
        // The stub 3 is emitted at most once across launches; afterwards a logged-out user sees 0.
        if (isShown) {
            emitCount(0)
        } else {
            emitCount(3)
            saveBadgeIsShown()
        }
    }

    private fun emitCount(value: Int) {
        count.value = value
    }

    private fun saveBadgeIsShown() {
        prefs.put(BADGE_NUMBER_SHOWN, true)
    }

    /**
     * The model only counts for a signed-in user; while logged out the stub count stands.
     */
    private fun subscribeToModel() {
        unseenModel.getUnseenAmountFlow()
            .onEach { value -> if (auth.isUserAuthorized) emitCount(value) }
            .launchIn(scope)
    }

    companion object {

        /**
         * The preference key is the md5 of the name rather than the plain name.
         */
        private val BADGE_NUMBER_SHOWN = StringUtils.md5("badge_number_shown")
    }

    /**
     * Clears the stub badge only while the stored flag read at start is still false, so a real
     * count shown later is left alone.
     */
    fun resetStubBadgeCount() {
        if (!isShown) emitCount(0)
    }

    override fun getBadgeCounterFlow(): Flow<Int> = count.asStateFlow()

    override fun unsubscribe() {
        scope.coroutineContext.cancelChildren()
    }
}
