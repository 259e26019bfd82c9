package ru.pelrorex.modules.match.favourites.presentation.list.utils

/**
 * A favourites row that shows when it is picked up for dragging or swiping and when it is let go.
 */
interface ViewHolderSelectedListener {

    fun onItemSelected()

    fun onItemCleared()
}
