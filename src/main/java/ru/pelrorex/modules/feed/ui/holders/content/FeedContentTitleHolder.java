/*
 * Holder whose root view is a TextView, filled with the item's title on each bind.
 */
package ru.pelrorex.modules.feed.ui.holders.content;

import android.view.View;
import android.widget.TextView;

import ru.pelrorex.modules.core.ui.holders.SimpleItemHolder;
import ru.pelrorex.modules.feed.ui.items.content.FeedContentTitleItem;

public class FeedContentTitleHolder extends SimpleItemHolder<TextView, FeedContentTitleItem> {

	public FeedContentTitleHolder(View itemView) {
		super(itemView);
	}

	@Override
	public void bindData(FeedContentTitleItem data) {
		// The generic parameter types getView() as TextView, so no lookup or cast is needed.
		getView().setText(data.getTitle());
	}

}
