/*
 * Picks which favourites screen variant the user gets, 1 for legacy or 2 for new, and persists the
 * choice in SharedPreferences under one key.
 */
package ru.pelrorex.modules.core.user

import android.content.SharedPreferences

import javax.inject.Inject

import kotlin.random.Random

import ru.pelrorex.modules.core.analytics.Analytics
import ru.pelrorex.modules.core.analytics.UserProperties
import ru.pelrorex.modules.core.config.app.ApplicationConfig

class FavouriteScreenSelector @Inject constructor(
    prefs: SharedPreferences,
    private val analytics: Analytics,
    private val config: ApplicationConfig,
) {
    val favouriteVariant: Int
    private val prefsAdapter = PreferencesAdapter(prefs)

    init {
        // Debug builds flip the stored variant on every construction: missing or 1 becomes 2, and
        // 2 becomes 1; no analytics property is sent.
        if (config.isDebug) {
            val current = prefsAdapter.get(KEY_FAVOURITE_VARIANT, VARIANT_LEGACY)
            val selected = if (current == VARIANT_LEGACY) VARIANT_NEW else VARIANT_LEGACY
            prefsAdapter.put(KEY_FAVOURITE_VARIANT, selected)
            favouriteVariant = selected
        } else {
            // -1 marks no stored choice; then 1 or 2 is drawn at random, saved and kept across
            // launches, while the property is tracked on every construction.
            favouriteVariant = prefsAdapter.get(KEY_FAVOURITE_VARIANT, -1).takeIf { it != -1 }
                ?: (VARIANT_LEGACY..VARIANT_NEW).random(Random.Default).also {
                    prefsAdapter.put(KEY_FAVOURITE_VARIANT, it)
                }
            analytics.trackProperty(UserProperties.FAVOURITE_MODE, favouriteVariant)
        }
    }

    companion object {
        private const val KEY_FAVOURITE_VARIANT = "favourite_screen_variant"
        const val VARIANT_LEGACY = 1
        const val VARIANT_NEW = 2
    }
}
