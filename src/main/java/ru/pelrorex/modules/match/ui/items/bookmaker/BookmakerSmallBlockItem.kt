/*
 * Small bookmaker block for a match, holding three odds strings and two URLs and always drawn with
 * one fixed layout. Equality and hash use bookmakerId alone, so two items for the same bookmaker
 * are equal even when their match, odds or URLs differ.
 */
package ru.pelrorex.modules.match.ui.items.bookmaker

import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.match.R

class BookmakerSmallBlockItem(
    private val bookmakerId: Long,
    val matchId: Long,
    val firstTeamWin: String,
    val draw: String,
    val secondTeamWin: String,
    val broadcastUrl: String,
    val coeffsUrl: String
) : Item()
{

    public override val viewType: Int
        get() = VIEW_TYPE


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != BookmakerSmallBlockItem::class.java) return false

        other as BookmakerSmallBlockItem

        if (bookmakerId != other.bookmakerId) return false

        return true
    }


    override fun hashCode(): Int = bookmakerId.hashCode()

    companion object
    {

        val VIEW_TYPE: Int =  R.layout.item_bookmaker_small_block_fonbet

    }

}
