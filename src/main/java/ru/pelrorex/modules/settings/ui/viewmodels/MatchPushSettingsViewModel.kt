/*
 * Lists the favourite matches for one category, given at creation through an assisted factory, and
 * lets the user remove them. The list loads once in init, and a failed load shows as an empty
 * list. Removal is sent to the favourites manager and also applied to the local copy, so the
 * screen updates without reloading. Saving sends a push settings update without a subscription
 * refresh.
 */
package ru.pelrorex.modules.settings.ui.viewmodels

import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.assisted.Assisted

import androidx.lifecycle.viewModelScope
import java.text.DateFormat
import java.util.Date
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import ru.pelrorex.modules.core.favorites.matches.FavoriteMatchesManager
import ru.pelrorex.modules.core.push.PushManager
import ru.pelrorex.modules.core.ui.viewmodels.BaseViewModel
import ru.pelrorex.modules.core.util.DateTimeUtils
import ru.pelrorex.modules.storage.model.match.FavoriteMatch

class MatchPushSettingsViewModel @AssistedInject constructor(
        private val pushManager: PushManager,
        private val favMatchManager: FavoriteMatchesManager,
        @Assisted private val categoryId: Long
) : BaseViewModel() {
    /**
     * Null means "not loaded yet". The public flow drops nulls, so collectors first see the loaded
     * list, even if it is empty.
     */
    private val _matchSubscriptions = MutableStateFlow<List<FavoriteMatch>?>(null)
    val matchSubscriptions: Flow<List<FavoriteMatch>> = _matchSubscriptions.filterNotNull()

    /**
     * Short date style in the default locale, created once and reused by formatMatchDate.
     */
    private val dateFormat = DateFormat.getDateInstance(DateFormat.SHORT)

    init {
        viewModelScope.launch {
            _matchSubscriptions.value = runCatching {
                // Passes the start of today in milliseconds along with the category id.
                favMatchManager.getMatches(
                        DateTimeUtils.startOfCurrentDay().timeInMillis, categoryId)
            }.getOrElse { emptyList() }
        }
    }

    fun removeSubscription(favoriteMatch: FavoriteMatch) {
        favMatchManager.removeAsync(favoriteMatch)
        // Works on a copy so the StateFlow gets a new list and emits. While loading is still
        // pending the value stays null. `remove` drops only the first equal element.
        _matchSubscriptions.value = _matchSubscriptions.value?.toMutableList()?.apply {
            remove(favoriteMatch)
        }
    }

    fun savePushSettings() {
        // Positional false is the shouldUpdateSubscriptions flag, named at the call in
        // MainPreferencesViewModel.
        pushManager.updatePushSettings(false)
    }

    fun formatMatchDate(match: FavoriteMatch): String {
        val matchDate = Date(match.time)
        return dateFormat.format(matchDate)
    }

    @AssistedFactory
    interface Factory {
        fun create(categoryId: Long): MatchPushSettingsViewModel
    }
}
