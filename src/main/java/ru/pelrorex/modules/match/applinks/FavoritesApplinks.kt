/*
 * Builds the favourites app link, adding an edit_mode path segment only when edit is true.
 */
package ru.pelrorex.modules.match.applinks

import ru.pelrorex.modules.core.applinks.core.AppLink

object FavoritesApplinks {
    fun Favorites(edit: Boolean) = AppLink {
        authority("favourites")
        if (edit) {
            appendPath("edit_mode")
        }
    }
}
