/*
 * A list row showing a blog title, built either with a blog id, a name and a touch span, or from
 * title text alone. In the title-only case the id is -1 and the name and span are null.
 * isClickable is true only when the id is not -1 and blogName passes StringUtils.notEmpty. For
 * list diffing, blogId identifies a row and blogName alone decides whether its content changed.
 * For example, two title-only rows "A" and "B" both have id -1 and null names, so they count as
 * the same unchanged row. A change to only displayedBlogTitle or touchableSpan is also not
 * reported.
 */
package ru.pelrorex.modules.feed.ui.items.content;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Objects;

import ru.pelrorex.modules.core.ui.items.Item;
import ru.pelrorex.modules.core.ui.util.DiffItem;
import ru.pelrorex.modules.feed.R;
import ru.pelrorex.modules.utils.text.StringUtils;
import ru.pelrorex.modules.utils.ui.span.TouchableSpan;

public class FeedContentBlogTitleItem extends Item implements DiffItem<FeedContentBlogTitleItem> {

    public static final int VIEW_TYPE = R.layout.item_feed_content_blog_title;

    public final long blogId;
    public final String blogName;
    public final TouchableSpan touchableSpan;
    public final CharSequence displayedBlogTitle;

    public FeedContentBlogTitleItem(long blogId, String blogName, CharSequence displayedBlogTitle, TouchableSpan touchableSpan) {
        this.blogId = blogId;
        this.blogName = blogName;
        this.touchableSpan = touchableSpan;
        this.displayedBlogTitle = displayedBlogTitle;
    }

    /**
     * Sets the id to -1 and the name to null, so isClickable returns false for rows built this
     * way.
     */
    public FeedContentBlogTitleItem(CharSequence title) {
        this.blogId = -1;
        this.blogName = null;
        this.touchableSpan = null;
        this.displayedBlogTitle = title;
    }

    public boolean isClickable() {
        return blogId != -1 && StringUtils.notEmpty(blogName);
    }

    @Override
    public int getViewType() {
        return VIEW_TYPE;
    }

    @Override
    public boolean areItemsTheSame(@NonNull FeedContentBlogTitleItem other) {
        // Rows are matched only by blogId, so every title-only row matches every other title-only
        // row.
        return blogId == other.blogId;
    }

    @Override
    public boolean areContentsTheSame(@NonNull FeedContentBlogTitleItem other) {
        // Objects.equals is true when both names are null, so two title-only rows always count as
        // unchanged.
        return Objects.equals(blogName, other.blogName);
    }

    @Nullable
    @Override
    public Object getChangePayload(@NonNull FeedContentBlogTitleItem other) {
        // Returning no payload means a changed row is redrawn in full, not partly.
        return null;
    }
}
