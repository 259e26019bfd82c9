/*
 * Shows a content title in the root text view, using the text size in sp that the caller passes to
 * bind instead of reading it from preferences.
 */
package ru.pelrorex.modules.feed.ui.holders.content.details

import android.util.TypedValue

import androidx.recyclerview.widget.RecyclerView

import ru.pelrorex.modules.feed.databinding.ItemFeedContentTitleBinding
import ru.pelrorex.modules.feed.ui.items.content.FeedContentTitleItem

class FeedContentTitleHolder(
	private val binding: ItemFeedContentTitleBinding
) : RecyclerView.ViewHolder(binding.root) {

	fun bind(item: FeedContentTitleItem, textSize: Float) = with(binding) {
		root.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
		root.text = item.title
	}
}
