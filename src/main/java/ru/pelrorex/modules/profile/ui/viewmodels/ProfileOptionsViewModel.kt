/*
 * Handles logout from profile options: a logout click checks the favorite tag and match counts,
 * logging out at once when both are zero and otherwise emitting a warning event so the UI can ask
 * about clearing favorites. The confirmed path optionally clears favorites, then logs out, and
 * dismissEvents tells the UI to close.
 */
package ru.pelrorex.modules.profile.ui.viewmodels

import androidx.lifecycle.viewModelScope

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

import ru.pelrorex.modules.core.analytics.OldAuthEvents
import ru.pelrorex.modules.core.analytics.UserProperties
import ru.pelrorex.modules.core.analytics.core.Analytics
import ru.pelrorex.modules.core.applinks.OtherApplinks
import ru.pelrorex.modules.core.auth.AuthManager
import ru.pelrorex.modules.core.favorites.matches.FavoriteMatchesManager
import ru.pelrorex.modules.core.favorites.matches.FavoriteMatchesSyncManager
import ru.pelrorex.modules.core.favorites.tags.FavoriteTagsManager
import ru.pelrorex.modules.core.favorites.tags.FavoriteTagsSyncManager
import ru.pelrorex.modules.core.push.PushManager
import ru.pelrorex.modules.core.ui.viewmodels.BaseViewModel

class ProfileOptionsViewModel @Inject constructor(
    private val favTagManager: FavoriteTagsManager,
    private val favMatchManager: FavoriteMatchesManager,
    private val favTagsSyncManager: FavoriteTagsSyncManager,
    private val favMatchesSyncManager: FavoriteMatchesSyncManager,
    private val pushManager: PushManager,
    private val analytics: Analytics,
    private val authManager: AuthManager
) : BaseViewModel() {

    /**
     * No replay and no buffer, so emit suspends until collectors take the event and nothing is
     * kept for a collector that subscribes later.
     */
    private val _logoutWarningEvents = MutableSharedFlow<Unit>()
    val logoutWarningEvents: SharedFlow<Unit> = _logoutWarningEvents.asSharedFlow()

    private val _dismissEvents = MutableSharedFlow<Unit>()
    val dismissEvents: SharedFlow<Unit> = _dismissEvents.asSharedFlow()

    fun onLogoutButtonClick() {
        viewModelScope.launch {
            val favTags = favTagManager.getTagsCount()
            // The matches count is only queried when the tag count is zero.
            if (favTags == 0 && favMatchManager.getMatchesCount() == 0) {
                logout()
            } else {
                _logoutWarningEvents.emit(Unit)
            }
        }
    }

    fun onLogoutConfirmed(clearFavorites: Boolean) {
        // Clears both the stored favorites and the pending sync operations for tags and matches
        // before logging out.
        if (clearFavorites) {
            favTagManager.silentlyClear()
            favMatchManager.silentlyClear()
            favTagsSyncManager.clearOperations()
            favMatchesSyncManager.clearOperations()
        }
        logout()
    }

    private fun logout() {
        // Analytics run before logOutSync, so the Logout event still gets the id of the user being
        // logged out.
        analytics.trackProperty(UserProperties.AUTH_BY, 0L)
        analytics.track(OldAuthEvents.Logout(authManager.id), OtherApplinks.SettingsProfile())
        authManager.logOutSync(true)
        pushManager.updatePushSettings(true)
        // emit on a flow with no buffer suspends until subscribed collectors receive the event;
        // with no collector the dismiss event is dropped.
        viewModelScope.launch { _dismissEvents.emit(Unit) }
    }
}
