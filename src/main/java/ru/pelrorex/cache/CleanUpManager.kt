package ru.pelrorex.cache

import android.content.Context

import ru.pelrorex.modules.core.cache.ICleanUpManager
import ru.pelrorex.modules.core.user.PreferencesAdapter
import ru.pelrorex.modules.utils.text.StringUtils

/**
 * Expires the personal feed cache: its first page is then loaded again and replaces the cached
 * chunks (PersonalFeedCacheManager keeps the time of the last cache under this key).
 */
class CleanUpManager(context: Context) : ICleanUpManager {

    private val prefs = PreferencesAdapter.forDefault(context)

    override fun cleanUpOnLogout() {
        expirePersonalFeed()
    }

    override fun cleanUpOnUserFavoritesChanged() {
        expirePersonalFeed()
    }

    private fun expirePersonalFeed() {
        prefs.put(StringUtils.md5(KEY_PERSONAL_FEED_LAST_CACHE_TIME), 0L)
    }

    private companion object {
        const val KEY_PERSONAL_FEED_LAST_CACHE_TIME = "key_personal_feed_last_cache_time"
    }
}
