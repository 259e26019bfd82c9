/*
 * Decides whether the two World Cup discovery hints, one for the floating button and one for the
 * countries list, should still appear, and records when each is finished. Completion is kept in a
 * private preferences file; each notify method sets the flag that the matching getter then reads.
 */
package ru.pelrorex.modules.worldcup.utils.discovery

import android.content.Context

import javax.inject.Inject

import ru.pelrorex.modules.core.config.app.ApplicationConfig
import ru.pelrorex.modules.core.config.app.ApplicationConfig.Companion.isFlagman
import ru.pelrorex.modules.core.favorites.tags.FavoriteTagsManager
import ru.pelrorex.modules.core.util.extensions.boolean
import ru.pelrorex.modules.worldcup.config.remoteconfig.WorldCupRemoteConfig

class WorldCupTagDiscovery @Inject constructor(
    context: Context,
    private val appConfig: ApplicationConfig,
    private val remoteConfig: WorldCupRemoteConfig,
    private val favTagsManager: FavoriteTagsManager,
) {

    private val prefs = context.getSharedPreferences("world_cup_22", Context.MODE_PRIVATE)
    private var fabCompleted by prefs.boolean("fab_completed")
    private var countriesCompleted by prefs.boolean("countries_completed")

    /**
     * Только для флагмана и пока турнир не в избранном.
     */
    val isNeedToShowForFab: Boolean
        get() = !fabCompleted
                && remoteConfig.isDiscoveryEnabled
                && appConfig.isFlagman
                && !favTagsManager.isTagFavoriteBlocking(6479349L)

    /**
     * Unlike the fab check, this ignores the app flavor and favorites, so only completion and the
     * remote switch matter.
     */
    val isNeedToShowForCountries: Boolean
        get() = !countriesCompleted && remoteConfig.isDiscoveryEnabled

    fun notifyFabCompleted() {
        fabCompleted = true
    }

    fun notifyCountriesCompleted() {
        countriesCompleted = true
    }
}
