/*
 * Binds an empty-results row whose name and description each come from an optional string resource
 * id. A positive id shows the view with that text. Zero or a negative id hides the view with GONE,
 * so it takes no space, letting an item carry only one of the two texts.
 */
package ru.pelrorex.modules.core.ui.holders.search

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ru.pelrorex.modules.core.databinding.ItemSearchZeroDataBinding
import ru.pelrorex.modules.core.ui.items.search.SearchZeroDataItem

class SearchZeroDataHolder(
    private val binding: ItemSearchZeroDataBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: SearchZeroDataItem) {
        if (item.nameStringRes > 0) {
            binding.name.visibility = View.VISIBLE
            binding.name.setText(item.nameStringRes)
        } else {
            binding.name.visibility = View.GONE
        }

        if (item.descriptionStringRes > 0) {
            binding.description.visibility = View.VISIBLE
            binding.description.setText(item.descriptionStringRes)
        } else {
            binding.description.visibility = View.GONE
        }
    }
}
