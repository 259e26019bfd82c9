/*
 * Shows a mixed feed in one RecyclerView, where each item's view type is the layout resource it
 * uses. onCreateViewHolder inflates that layout and picks the holder by it. News, article and post
 * holders get the item click listener, while match and section holders are returned at once
 * without it. Binding adds one rule: an article row keeps its bottom spacer only when the next row
 * is another article.
 */
package ru.pelrorex.ui.adapter.feed;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ru.pelrorex.R;
import ru.pelrorex.ui.adapter.base.EndlessItemAdapter;
import ru.pelrorex.ui.holders.MatchViewHolderBase;
import ru.pelrorex.ui.holders.base.BaseItemHolder;
import ru.pelrorex.ui.holders.calendar.CalendarMatchViewHolder;
import ru.pelrorex.ui.holders.calendar.CalendarSectionHolder;
import ru.pelrorex.ui.holders.feed.ArticleHolder;
import ru.pelrorex.ui.holders.feed.NewsHolder;
import ru.pelrorex.ui.holders.feed.PostHolder;
import ru.pelrorex.ui.items.Item;
import ru.pelrorex.user.ShowImgsHolder;

public class TagFeedAdapter extends EndlessItemAdapter<Item> {

    private ShowImgsHolder showImgs;
    private MatchViewHolderBase.SharedInfo matchSharedInfo;

    public TagFeedAdapter(ShowImgsHolder showImgs) {
        this.showImgs = showImgs;
    }

    /**
     * The callback and shared info are passed into each CalendarMatchViewHolder when it is
     * created. Set them before the list starts creating holders, since holders already made keep
     * what they were given.
     */
    private MatchViewHolderBase.Callback callback;
    public void setMatchCallback(MatchViewHolderBase.Callback callback) {
        this.callback = callback;
    }

    public void setMatchSharedInfo(MatchViewHolderBase.SharedInfo matchSharedInfo) {
        this.matchSharedInfo = matchSharedInfo;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (isFooterViewType(viewType)) {
            holder = onCreateFooterViewHolder(parent);
        } else {
            // viewType is a layout id here, so it is inflated directly and then used again to
            // choose the holder.
            View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
            holder = null;
            switch (viewType) {
                case R.layout.item_feed_news:
                    holder = new NewsHolder(view);
                    break;
                case R.layout.item_feed_article:
                    holder = new ArticleHolder(view, showImgs);
                    break;
                case R.layout.item_feed_post:
                    holder = new PostHolder(view);
                    break;
                case R.layout.calendar_match_preview:
                case R.layout.fragment_calendar_match:
                    return new CalendarMatchViewHolder(view, matchSharedInfo, callback);
                case R.layout.calendar_match_section:
                    return new CalendarSectionHolder(view);
            }
            setOnItemClickListenerInViewHolder(holder);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (!isFooter(position)) {
            Item item = getItem(position);
            ((BaseItemHolder) holder).bindData(item);
            // Example with article, article, news: the first article sees an article next and
            // shows its spacer, while the second sees news next and hides it.
            if (item.getViewType() == R.layout.item_feed_article) {
                ArticleHolder h = (ArticleHolder) holder;
                if (getItemViewType(position + 1) != R.layout.item_feed_article) {
                    h.hideBottomSpacer();
                } else {
                    h.showBottomSpacer();
                }
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // A position beyond items.size() gets 0 instead of an index error, so the position + 1
        // lookahead in onBindViewHolder can look past the end of the list.
        return items.size() < position ? 0 : (isFooter(position) ? getFooterViewType() : items.get(position).getViewType());
    }
}
