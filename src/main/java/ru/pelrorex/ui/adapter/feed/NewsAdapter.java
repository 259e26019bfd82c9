/*
 * Shows feed items as news rows in a RecyclerView, plus a footer row whose view type and holder
 * come from the endless base adapter. Each news holder gets the base item click listener. Binding
 * casts to NewsHolder only for non-footer types, because the footer holder is a different class.
 */
package ru.pelrorex.ui.adapter.feed;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ru.pelrorex.R;
import ru.pelrorex.ui.adapter.base.EndlessItemAdapter;
import ru.pelrorex.ui.holders.feed.NewsHolder;
import ru.pelrorex.ui.items.feed.FeedItem;

public class NewsAdapter extends EndlessItemAdapter<FeedItem> {

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (isFooterViewType(viewType)) {
            holder = onCreateFooterViewHolder(parent);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_feed_news, parent, false);
            holder = new NewsHolder(view);
            setOnItemClickListenerInViewHolder(holder);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (!isFooterViewType(holder.getItemViewType())) {
            ((NewsHolder) holder).bindData(items.get(position));
        }
    }

    /**
     * The footer position gets the base footer type, and every other position gets 0, which means
     * a news row.
     */
    @Override
    public int getItemViewType(int position) {
        return isFooter(position) ? getFooterViewType() : 0;
    }
}
