/*
 * A list row that holds an HTML string for display in a web view. Two rows count as the same only
 * when their full HTML strings are equal, and matching rows always count as unchanged.
 */
package ru.pelrorex.modules.feed.ui.items.content;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.pelrorex.modules.core.ui.items.Item;
import ru.pelrorex.modules.core.ui.util.DiffItem;
import ru.pelrorex.modules.feed.R;

public class FeedContentWebViewItem extends Item implements DiffItem<FeedContentWebViewItem> {

    public static final int VIEW_TYPE = R.layout.item_feed_content_webview;

    private final String htmlContent;

    public FeedContentWebViewItem(String htmlContent) {
        this.htmlContent = htmlContent;
    }

    @Override
    public int getViewType() {
        return VIEW_TYPE;
    }

    public String getHtmlContent() {
        return htmlContent;
    }

    @Override
    public boolean areItemsTheSame(@NonNull FeedContentWebViewItem other) {
        // Any difference in the HTML, even one character, makes this a different row. htmlContent
        // must not be null on the row being compared.
        return htmlContent.equals(other.htmlContent);
    }

    @Override
    public boolean areContentsTheSame(@NonNull FeedContentWebViewItem other) {
        // Because matching already needs identical HTML, there is nothing left to compare, so this
        // always returns true.
        return true;
    }

    @Nullable
    @Override
    public Object getChangePayload(@NonNull FeedContentWebViewItem other) {
        return null;
    }
}
