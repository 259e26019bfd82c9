/*
 * Shows one bookmaker widget row. A nested adapter lists the item's lines. A principles link opens
 * the item's URL through the shared callback, and an "all bonuses" button invokes that same
 * callback. Click listeners are set once in init and read whichever item bindData stored last.
 */
package ru.pelrorex.modules.bookmaker.bonus.ui.adapters.holders

import android.view.View

import ru.pelrorex.modules.bookmaker.bonus.ui.adapters.BookmakerWidgetAdapter
import ru.pelrorex.modules.bookmaker.bonus.ui.items.BookmakerWidgetItem
import ru.pelrorex.modules.bookmaker_bonus.databinding.ItemBookmakerWidgetBinding
import ru.pelrorex.modules.core.ui.callbacks.UniteCallbackAdapter
import ru.pelrorex.modules.core.ui.holders.BaseItemHolder
import ru.pelrorex.modules.core.ui.util.ImageLoader

class BookmakerWidgetViewHolder(
        private val binding: ItemBookmakerWidgetBinding,
        imageLoader: ImageLoader,
        private val callback: UniteCallbackAdapter
) : BaseItemHolder<BookmakerWidgetItem>(binding.root) {

    /**
     * Replaced on every bind, so the principles listener reads the current item's URL at click
     * time without re-registering.
     */
    private lateinit var item: BookmakerWidgetItem

    /**
     * Created once per holder and reused across binds; only its items change.
     */
    private val widgetAdapter = BookmakerWidgetAdapter(imageLoader, callback)

    init {
        binding.recyclerView.adapter = widgetAdapter
        binding.include.responsibleBetsPrinciples.setOnClickListener { callback.openAppLink(item.principlesUrl) }
        binding.buttonAllBonuses.setOnClickListener { callback.invoke() }
    }

    override fun bindData(item: BookmakerWidgetItem) {
        this.item = item
        widgetAdapter.setItems(item.lines)
        widgetAdapter.notifyDataSetChanged()
        // GONE rather than INVISIBLE, so a hidden button takes no layout space.
        binding.buttonAllBonuses.visibility = if (item.showButton) View.VISIBLE else View.GONE
    }

}
