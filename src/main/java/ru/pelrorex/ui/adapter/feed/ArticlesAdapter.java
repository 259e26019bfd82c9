/*
 * Shows feed items as article rows in a RecyclerView, plus a footer row whose view type and holder
 * come from the endless base adapter. Each article holder gets the shared image-display setting
 * and the base item click listener. Binding skips the footer row.
 */
package ru.pelrorex.ui.adapter.feed;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ru.pelrorex.R;
import ru.pelrorex.ui.adapter.base.EndlessItemAdapter;
import ru.pelrorex.ui.holders.feed.ArticleHolder;
import ru.pelrorex.ui.items.feed.FeedItem;
import ru.pelrorex.user.ShowImgsHolder;

public class ArticlesAdapter extends EndlessItemAdapter<FeedItem> {

    /**
     * Handed unchanged to each ArticleHolder created in onCreateViewHolder.
     */
    private ShowImgsHolder showImages;

    public ArticlesAdapter(ShowImgsHolder showImages) {
        this.showImages = showImages;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (isFooterViewType(viewType)) {
            holder = onCreateFooterViewHolder(parent);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_feed_article, parent, false);
            holder = new ArticleHolder(view, showImages);
            setOnItemClickListenerInViewHolder(holder);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (!isFooterViewType(holder.getItemViewType())) {
            ((ArticleHolder) holder).bindData(items.get(position));
        }
    }

    /**
     * Only two view types exist: the base footer type at the footer position, and 0 for every
     * other position, which onCreateViewHolder treats as an article.
     */
    @Override
    public int getItemViewType(int position) {
        return isFooter(position) ? getFooterViewType() : 0;
    }
}
