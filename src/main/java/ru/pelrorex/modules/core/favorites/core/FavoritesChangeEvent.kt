package ru.pelrorex.modules.core.favorites.core

/**
 * A change of the user's favourites: what was added or removed. [needSync] is false for changes
 * that came from the server, which need not be sent back.
 */
class FavoritesChangeEvent<out T : FavoriteChange<*>>(
    val changes: List<T>,
    val needSync: Boolean = true
) {
    /** The first change of the event; most events carry one. */
    val change: T?
        get() = changes.firstOrNull()

    companion object {
        fun <T : FavoriteChange<*>> empty(): FavoritesChangeEvent<T> = FavoritesChangeEvent(emptyList(), false)
    }
}

/** One favourite that was added ([isAdded]) or removed. */
interface FavoriteChange<out V> {
    val value: V
    val isAdded: Boolean
}
