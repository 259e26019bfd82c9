/*
 * Displays an IndexPollItem in a list row by writing its title and vote count into two TextViews
 * that ButterKnife injects when the holder is built.
 */
package ru.pelrorex.modules.feed.extended.ui.holders.polls;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ru.pelrorex.modules.core.ui.holders.BaseItemHolder;
import ru.pelrorex.modules.feed.extended.ui.items.polls.IndexPollItem;

public class PollHolder extends BaseItemHolder<IndexPollItem> {

	@BindView
	TextView title;

	@BindView
	TextView votesCount;

	public PollHolder(View itemView) {
		super(itemView);

		// Injection runs in the constructor so both views are set before bindData is first called.
		ButterKnife.bind(this, itemView);
	}

	@Override
	public void bindData(IndexPollItem data) {
		title.setText(data.getTitle());
		votesCount.setText(data.getVotesCount());
	}
}
