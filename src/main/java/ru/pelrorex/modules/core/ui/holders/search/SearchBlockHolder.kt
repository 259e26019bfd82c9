/*
 * Binds a search section header: the title is chosen from the item's document type, and any type
 * not listed falls back to the generic other label.
 */
package ru.pelrorex.modules.core.ui.holders.search

import androidx.recyclerview.widget.RecyclerView
import ru.pelrorex.modules.core.R
import ru.pelrorex.modules.core.api.params.DocType
import ru.pelrorex.modules.core.databinding.ItemSearchBlockBinding
import ru.pelrorex.modules.core.ui.items.search.SearchBlockItem

class SearchBlockHolder(
    private val binding: ItemSearchBlockBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: SearchBlockItem) {
        binding.title.setText(
            when (item.docType) {
                DocType.TAG -> R.string.doctype_tags
                DocType.USER -> R.string.doctype_users
                DocType.BLOG -> R.string.foctype_blogs
                DocType.BLOG_POST -> R.string.foctype_blogposts
                else -> R.string.other
            }
        )

        // Shown as plain digits, so 1500 appears as 1500 with no grouping separator.
        binding.total.text = item.total.toString()
    }
}
