package ru.pelrorex.modules.match.favourites.presentation.list.utils

/**
 * Takes the moves and swipes of the favourites list's item touch helper.
 */
interface ItemTouchHelperAdapter {

    /** A row was dragged from one position to another. */
    fun onItemMove(fromPosition: Int, toPosition: Int)

    /** A row was swiped away. */
    fun onItemDismiss(position: Int)
}
