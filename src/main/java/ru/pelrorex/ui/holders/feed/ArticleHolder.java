/*
 * Binds a feed article row. Time, title and category text are set on every bind. The image is
 * loaded only when the shared ShowImgsHolder flag is on; otherwise the image view gets the same
 * placeholder drawable Glide shows while loading. The owner can show or hide a bottom spacer
 * separately from binding.
 */
package ru.pelrorex.ui.holders.feed;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import ru.pelrorex.ui.holders.base.BaseItemHolder;
import ru.pelrorex.ui.items.feed.FeedItem;
import ru.pelrorex.ui.util.ViewUtils;
import ru.pelrorex.ui.util.Views;
import ru.pelrorex.user.ShowImgsHolder;

public class ArticleHolder extends BaseItemHolder<FeedItem> {

    public final ShowImgsHolder showImages;

    public final TextView time;
    public final ImageView image;
    public final TextView title;
    public final TextView category;
    public final View bottomSpacer;

    public ArticleHolder(View itemView, ShowImgsHolder showImages) {
        super(itemView);
        this.showImages = showImages;
        this.time = (TextView) Views.find(itemView, android.support.design.R.id.time);
        this.image = (ImageView) Views.find(itemView, android.support.design.R.id.image);
        this.title = (TextView) Views.find(itemView, android.support.design.R.id.title);
        this.category = (TextView) Views.find(itemView, 2131427718);
        this.bottomSpacer = Views.find(itemView, 2131427719);
    }

    @Override
    public void bindData(FeedItem item) {
        time.setText(item.getTime());
        title.setText(item.getTitle());
        category.setText(item.getCategoryName());

        // The flag is read on each bind, so a changed setting applies as rows are rebound. The
        // else branch is needed because a recycled view may still hold an earlier article's image.
        if (showImages.get()) {
            bindImage(item);
        } else {
            unbindImage();
        }
    }

    private void bindImage(FeedItem item) {
        Glide.with(itemView.getContext())
                .load(item.getImage())
                .placeholder(2130838101)
                .into(image);
    }

    private void unbindImage() {
        Drawable placeholder = ContextCompat.getDrawable(itemView.getContext(), 2130838101);
        image.setImageDrawable(placeholder);
    }

    /**
     * Neither spacer method is called by bindData, so the spacer keeps its last state across
     * recycling until the caller sets it again.
     */
    public void showBottomSpacer() {
        ViewUtils.show(bottomSpacer);
    }

    public void hideBottomSpacer() {
        ViewUtils.hide(bottomSpacer);
    }
}
