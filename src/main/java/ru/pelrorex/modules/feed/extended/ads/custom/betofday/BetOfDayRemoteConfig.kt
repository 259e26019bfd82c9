/*
 * Reads the match-of-the-day categories from remote config and supplies the default values for
 * that config.
 */
package ru.pelrorex.modules.feed.extended.ads.custom.betofday

import javax.inject.Inject
import ru.pelrorex.modules.core.categories.Categories
import ru.pelrorex.modules.core.config.remoteconfig.IRemoteConfigInitializer
import ru.pelrorex.modules.core.config.remoteconfig.RemoteConfig

class BetOfDayRemoteConfig @Inject constructor(
        private val remoteConfig: RemoteConfig
) {

    /**
     * Splits the comma list and drops parts that do not parse, so " 1, 2,x" gives [1, 2]; if no
     * part parses, it falls back to the football category id.
     */
    fun getCategories(): List<Long> {
        val configCategories = remoteConfig.getString(CATEGORIES_PARAM)
        val categories = configCategories.split(",").mapNotNull {
            it.trim().toLongOrNull()
        }
        return categories.ifEmpty { listOf(Categories.FOOTBALL.id) }
    }

    /**
     * Default values for this config's keys, with the categories defaulting to the football id
     * written as text.
     */
    object Initializer : IRemoteConfigInitializer {
        override val defaults: Map<String, Any> = mapOf(
                CONFIG_PARAM to false,
                CATEGORIES_PARAM to Categories.FOOTBALL.id.toString()
        )
    }

    companion object {
        private const val CONFIG_PARAM = "config_match_of_day"

        private const val CATEGORIES_PARAM = "match_of_day_categories"
    }
}
