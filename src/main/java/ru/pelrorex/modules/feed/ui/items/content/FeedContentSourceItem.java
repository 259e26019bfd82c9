/*
 * A list row showing a source text, with an optional URL span and a flag for top padding. Rows are
 * matched by the plain text of source, and their contents always count as equal. So once two rows
 * match, a different span or padding flag is not reported as a change. For example, the same text
 * with needTopPadding true and then false gives no update.
 */
package ru.pelrorex.modules.feed.ui.items.content;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.pelrorex.modules.core.ui.items.Item;
import ru.pelrorex.modules.core.ui.spans.UrlSpan;
import ru.pelrorex.modules.core.ui.util.DiffItem;
import ru.pelrorex.modules.feed.R;

public class FeedContentSourceItem extends Item implements DiffItem<FeedContentSourceItem>, CopyrightItem {

    public static final int VIEW_TYPE = R.layout.item_feed_content_source;

    public final CharSequence source;
    @Nullable
    public final UrlSpan sourceUrlSpan;
    public final boolean needTopPadding;

    /**
     * sourceUrlSpan may be null, but source must not be, because areItemsTheSame calls toString on
     * it.
     */
    public FeedContentSourceItem(CharSequence source, @Nullable UrlSpan sourceUrlSpan, boolean needTopPadding) {
        this.source = source;
        this.sourceUrlSpan = sourceUrlSpan;
        this.needTopPadding = needTopPadding;
    }

    @Override
    public int getViewType() {
        return VIEW_TYPE;
    }

    public CharSequence getSource() {
        return source;
    }

    @Nullable
    public UrlSpan getSourceUrlSpan() {
        return sourceUrlSpan;
    }

    @Override
    public boolean areItemsTheSame(@NonNull FeedContentSourceItem other) {
        // Both sides are turned into plain strings, so styling inside the CharSequence does not
        // affect the match.
        return source.toString().equals(other.source.toString());
    }

    @Override
    public boolean areContentsTheSame(@NonNull FeedContentSourceItem other) {
        return true;
    }

    @Nullable
    @Override
    public Object getChangePayload(@NonNull FeedContentSourceItem other) {
        return null;
    }
}
