package ru.pelrorex.modules.core.cache

/**
 * Drops cached data that belongs to the user when the user or their favourites change.
 */
interface ICleanUpManager {

    /** After logout: nothing cached for the previous user may be shown. */
    fun cleanUpOnLogout()

    /** After the favourites changed on the server: the personal feed built from them is stale. */
    fun cleanUpOnUserFavoritesChanged()
}
