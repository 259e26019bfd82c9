package ru.pelrorex.modules.feed.util

import android.content.Context
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import ru.pelrorex.modules.core.user.PreferencesAdapter

/**
 * The "new" badge of the bookmarks sidebar item that points at the reading history: it is shown
 * until the user opens the history the first time.
 */
@Singleton
class FeedHistorySidebarOnboarding @Inject constructor(ctx: Context) {

    private val prefs: PreferencesAdapter = PreferencesAdapter.forDefault(ctx)

    private val _openEvents = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    /** Emits when the history is opened, so the sidebar can drop the badge. */
    val openEvents: SharedFlow<Unit> = _openEvents.asSharedFlow()

    fun shouldShowBadge(): Boolean = !prefs.get(PREF_KEY_HISTORY_OPENED, false)

    fun notifyOpened() {
        if (shouldShowBadge()) {
            prefs.put(PREF_KEY_HISTORY_OPENED, true)
            _openEvents.tryEmit(Unit)
        }
    }

    companion object {
        private const val PREF_KEY_HISTORY_OPENED = "key_feed_history_opened"
    }
}
