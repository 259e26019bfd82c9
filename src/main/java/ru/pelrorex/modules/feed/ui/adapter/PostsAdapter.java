/*
 * Shows blog posts in an endless RecyclerView list, inflating item_blog_post for each non-footer
 * row and leaving footer rows to EndlessItemAdapter. All post rows share view type 0, so any post
 * holder can be reused for any post, and binding skips the footer and reads items by adapter
 * position.
 */
package ru.pelrorex.modules.feed.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ru.pelrorex.modules.core.ui.adapters.list.base.EndlessItemAdapter;
import ru.pelrorex.modules.feed.R;
import ru.pelrorex.modules.feed.ui.holders.PostHolder;
import ru.pelrorex.modules.feed.ui.items.FeedItem;

public class PostsAdapter extends EndlessItemAdapter<FeedItem> {

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		RecyclerView.ViewHolder holder;
		if (isFooterViewType(viewType)) {
			holder = onCreateFooterViewHolder(parent);
		} else {
			View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_blog_post, parent, false);
			holder = new PostHolder(view);
			// Click handling is wired once when the holder is created, not again on each bind.
			setOnItemClickListenerInViewHolder(holder);
		}
		return holder;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		if (!isFooterViewType(holder.getItemViewType())) {
			PostHolder postHolder = (PostHolder) holder;
			FeedItem item = items.get(position);
			postHolder.bindData(item);
		}
	}

	@Override
	public int getItemViewType(int position) {
		return isFooter(position) ? getFooterViewType() : 0;
	}
}
