package ru.pelrorex.modules.feed.extended.config.remoteconfig.betofday

import javax.inject.Inject

import ru.pelrorex.modules.core.categories.Categories
import ru.pelrorex.modules.core.config.remoteconfig.IRemoteConfigInitializer
import ru.pelrorex.modules.core.config.remoteconfig.RemoteConfig

class BetOfDayRemoteConfig @Inject constructor(
    private val remoteConfig: RemoteConfig
) {

    fun isBetOfDayEnabled(): Boolean = remoteConfig.getBoolean(KEY_ENABLED)

    fun getCategories(): List<Long> {
        val result = mutableListOf<Long>()
        // Parses a comma-separated id list, e.g. "1, x,3" gives [1, 3]; blank or non-numeric
        // entries are skipped.
        remoteConfig.getString(KEY_CATEGORIES).split(",").forEach {
            val catId = it.trim().toLongOrNull()
            if (catId != null) result.add(catId)
        }
        // Never returns an empty list: with no valid ids it falls back to football alone.
        if (result.isEmpty()) {
            result.add(Categories.FOOTBALL.id)
        }
        return result
    }

    object Initializer : IRemoteConfigInitializer {

        /**
         * Defaults keep the feature off and point categories at football, matching the parsing
         * fallback.
         */
        override fun getDefaults(): Map<String, Any?> = mutableMapOf<String, Any>().apply {
            put(KEY_ENABLED, false)
            put(KEY_CATEGORIES, Categories.FOOTBALL.id.toString())
        }
    }

    companion object {
        private const val KEY_ENABLED = "config_match_of_day"
        private const val KEY_CATEGORIES = "match_of_day_categories"
    }
}
