/*
 * Binds a compact row of three coefficients: bindData stores the item and writes the first-team
 * win, second-team win and draw texts. Taps then call openUrl with a URL taken from the stored
 * item.
 */
package ru.pelrorex.modules.match.ui.adapters.holders.bookmaker

import android.view.View

import ru.pelrorex.modules.core.ui.holders.BaseItemHolder
import ru.pelrorex.modules.match.databinding.ItemBookmakerSmallBlockFonbetBinding
import ru.pelrorex.modules.match.ui.items.bookmaker.BookmakerSmallBlockItem

class BookmakerSmallBlockViewHolder(
    view: View,
    private val openUrl: (String) -> Unit,
) : BaseItemHolder<BookmakerSmallBlockItem>(view) {

    private val binding = ItemBookmakerSmallBlockFonbetBinding.bind(view)
    /**
     * bindData must set this before any tap, because reading a lateinit var before it is assigned
     * throws.
     */
    private lateinit var item: BookmakerSmallBlockItem

    init {
        // A tap on the whole row opens coeffsUrl, while the play button opens broadcastUrl.
        binding.root.setOnClickListener {
            openUrl.invoke(item.coeffsUrl)
        }
        binding.playButton.setOnClickListener {
            openUrl.invoke(item.broadcastUrl)
        }
    }

    override fun bindData(item: BookmakerSmallBlockItem) {
        this.item = item
        binding.apply {
            win1Coeff.text = item.firstTeamWin
            win2Coeff.text = item.secondTeamWin
            drawCoeff.text = item.draw
        }
    }
}
