/*
 * Holds the two display modes of the favourite tags list.
 */
package ru.pelrorex.modules.match.favourites.presentation

enum class FavoriteTagsMode {
    EDIT_MODE, SAVED_MODE
}
