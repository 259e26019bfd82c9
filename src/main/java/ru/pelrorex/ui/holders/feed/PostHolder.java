/*
 * Binds a blog post row from a FeedItem. Time, rate, title, blog title and category are each
 * written as text on every bind, so all five views of a recycled holder are overwritten. The rate
 * is shown in a plain TextView filled from getRate rather than in a rating widget.
 */
package ru.pelrorex.ui.holders.feed;

import android.view.View;
import android.widget.TextView;

import ru.pelrorex.ui.holders.base.BaseItemHolder;
import ru.pelrorex.ui.items.feed.FeedItem;
import ru.pelrorex.ui.util.Views;

public class PostHolder extends BaseItemHolder<FeedItem> {

    public final TextView time;
    public final TextView rate;
    public final TextView title;
    public final TextView category;
    public final TextView blogTitle;

    public PostHolder(View itemView) {
        super(itemView);
        this.time = (TextView) Views.find(itemView, android.support.design.R.id.time);
        this.rate = (TextView) Views.find(itemView, 2131427721);
        this.title = (TextView) Views.find(itemView, android.support.design.R.id.title);
        this.category = (TextView) Views.find(itemView, 2131427718);
        this.blogTitle = (TextView) Views.find(itemView, 2131427720);
    }

    @Override
    public void bindData(FeedItem item) {
        time.setText(item.getTime());
        rate.setText(item.getRate());
        title.setText(item.getTitle());
        blogTitle.setText(item.getBlogTitle());
        category.setText(item.getCategoryName());
    }
}
