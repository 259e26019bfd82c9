/*
 * Shows a paged comment list with a footer row from the endless base adapter. Comment rows get
 * CommentHolder instances that forward reply and rating actions to the callbacks given at
 * construction.
 */
package ru.pelrorex.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ru.pelrorex.ui.adapter.base.EndlessItemAdapter;
import ru.pelrorex.ui.holders.feed.CommentHolder;
import ru.pelrorex.ui.items.CommentItem;
import ru.pelrorex.util.callbacks.ICallback;
import ru.pelrorex.util.callbacks.rate.RateCallback;

public class CommentsAdapter extends EndlessItemAdapter<CommentItem> {
	private ICallback<CommentItem> replyCallback;
	private RateCallback rateCallback;

	public CommentsAdapter(ICallback<CommentItem> replyCallback,
						   RateCallback rateCallback) {
		this.replyCallback = replyCallback;
		this.rateCallback = rateCallback;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		RecyclerView.ViewHolder holder;

		if (isFooterViewType(viewType)) {
			holder = onCreateFooterViewHolder(parent);
		} else {
			View commentView = LayoutInflater.from(parent.getContext())
				.inflate(2130903242, parent, false);
			holder = new CommentHolder(commentView, replyCallback, rateCallback);
		}

		return holder;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// Footer holders are left to the base class, so items is indexed only for comment
		// positions.
		if (!isFooterViewType(holder.getItemViewType())) {
			CommentHolder commentHolder = (CommentHolder) holder;
			CommentItem item = items.get(position);
			commentHolder.bindData(item);
		}
	}

	@Override
	public int getItemViewType(int position) {
		// Every non-footer position uses type 0. The footer type comes from the base class, and
		// that difference is how create and bind tell the two kinds of row apart.
		int type = 0;

		if (isFooter(position)) {
			type = getFooterViewType();
		}

		return type;
	}
}
