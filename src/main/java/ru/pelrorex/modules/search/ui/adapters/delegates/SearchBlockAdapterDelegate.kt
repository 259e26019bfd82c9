/*
 * Builds a list adapter delegate that draws a SearchBlockItem inside a list of Item as a row
 * showing a document-type label and a result count. The row layout is inflated without attaching
 * it to the parent, and on each bind the item's docType is mapped to a string resource.
 */
package ru.pelrorex.modules.search.ui.adapters.delegates

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.pelrorex.modules.core.R
import ru.pelrorex.modules.core.api.params.DocType
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.search.databinding.ItemSearchBlockBinding
import ru.pelrorex.modules.search.ui.items.SearchBlockItem

fun SearchBlockAdapterDelegate(): AdapterDelegate<List<Item>> =
    adapterDelegateViewBinding<SearchBlockItem, Item, ItemSearchBlockBinding>(
        viewBinding = { layoutInflater, parent -> ItemSearchBlockBinding.inflate(layoutInflater, parent, false) },
        block = {
            bind {
                // Any docType other than the four listed falls back to R.string.other, so each
                // item still gets a label.
                binding.title.setText(
                    when (item.docType) {
                        DocType.TAG -> R.string.doctype_tags
                        DocType.USER -> R.string.doctype_users
                        DocType.BLOG -> R.string.foctype_blogs
                        DocType.BLOG_POST -> R.string.foctype_blogposts
                        else -> R.string.other
                    }
                )
                // The count is converted to text first, so 42 shows as "42"; passing the Int
                // straight to the text view would be read as a resource id.
                binding.total.text = item.total.toString()
            }
        }
    )
