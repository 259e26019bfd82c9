/*
 * Builds SimpleEvent objects for favourites-screen actions, pairing a fixed event name with a tag
 * id, or with null or 0 when no tag applies. Events are only constructed here; callers pass them
 * to analytics themselves.
 */
package ru.pelrorex.modules.match.analytics

import ru.pelrorex.modules.core.analytics.core.SimpleEvent
import ru.pelrorex.modules.match.favourites.presentation.list.items.FavouriteItem

object FavoriteEvents {

    fun ClickTag(item: FavouriteItem, quick: Boolean): SimpleEvent {
        // The quick flag only picks the event name; the value is always the item's favourite tag
        // id.
        val event = if (quick) "favourite_quick" else "favourite_main"
        return SimpleEvent(event, item.favourite.tagId)
    }

    fun EditFavorites(): SimpleEvent {
        return SimpleEvent("favourite_edit", null)
    }

    fun SaveFavorites(): SimpleEvent {
        return SimpleEvent("favourite_save", null)
    }

    fun MoveTag(tagId: Long): SimpleEvent {
        return SimpleEvent("favourite_move", tagId)
    }

    fun RemoveTag(tagId: Long): SimpleEvent {
        return SimpleEvent("favourite_remove", tagId)
    }

    fun ClickAddTag(): SimpleEvent {
        // Uses 0 as its value, unlike EditFavorites and SaveFavorites, which pass null.
        return SimpleEvent("favourite_add", 0)
    }
}
