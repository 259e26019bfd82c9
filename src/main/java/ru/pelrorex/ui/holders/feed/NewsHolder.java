/*
 * Binds a plain news row with no image. Time, title and category name are copied from the FeedItem
 * into views found once in the constructor, which callers can also reach as public final fields.
 */
package ru.pelrorex.ui.holders.feed;

import android.view.View;
import android.widget.TextView;

import ru.pelrorex.ui.holders.base.BaseItemHolder;
import ru.pelrorex.ui.items.feed.FeedItem;
import ru.pelrorex.ui.util.Views;

public class NewsHolder extends BaseItemHolder<FeedItem> {

    public final TextView title;
    public final TextView time;
    public final TextView category;

    public NewsHolder(View itemView) {
        super(itemView);
        title = (TextView) Views.find(itemView, android.support.design.R.id.title);
        this.time = (TextView) Views.find(itemView, android.support.design.R.id.time);
        this.category = (TextView) Views.find(itemView, 2131427718);
    }

    @Override
    public void bindData(FeedItem item) {
        time.setText(item.getTime());
        title.setText(item.getTitle());
        category.setText(item.getCategoryName());
    }
}
