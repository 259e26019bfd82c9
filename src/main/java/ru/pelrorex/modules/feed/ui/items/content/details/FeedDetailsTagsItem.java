/*
 * Represents the tags row of a feed details list. It carries a tag list, reports its layout as its
 * view type, and tells a diffing adapter how to compare two such rows.
 */
package ru.pelrorex.modules.feed.ui.items.content.details;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import ru.pelrorex.modules.core.ui.items.Item;
import ru.pelrorex.modules.core.ui.util.DiffItem;
import ru.pelrorex.modules.feed.R;
import ru.pelrorex.modules.feed.api.model.Tag;

public class FeedDetailsTagsItem extends Item implements DiffItem<FeedDetailsTagsItem> {
	public static final int VIEW_TYPE = R.layout.item_feed_details_tags;

	public final List<Tag> tags;

	public FeedDetailsTagsItem(List<Tag> tags) {
		this.tags = tags;
	}

	@Override
	public int getViewType() {
		return VIEW_TYPE;
	}

	@Override
	public boolean areItemsTheSame(@NonNull FeedDetailsTagsItem item) {
		// Identity rests only on list length, so two rows with equal tag counts are matched as one
		// item and then compared by content.
		return tags.size() == item.tags.size();
	}

	@Override
	public boolean areContentsTheSame(@NonNull FeedDetailsTagsItem item) {
		return tags.equals(item.tags);
	}

	@Nullable
	@Override
	public Object getChangePayload(@NonNull FeedDetailsTagsItem item) {
		return null;
	}
}
