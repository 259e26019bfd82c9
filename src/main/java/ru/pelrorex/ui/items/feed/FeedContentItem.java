/*
 * A feed row carrying a feed and optional HTML content; the id and doc type id both come from the
 * feed, so feed must be non-null.
 */
package ru.pelrorex.ui.items.feed;

import ru.pelrorex.modules.feed.api.model.Feed;
import ru.pelrorex.ui.items.Item;

public class FeedContentItem extends Item {

    private Feed feed;
    private String htmlData;

    public FeedContentItem(Feed feed) {
        super(feed.getId());
        this.feed = feed;
    }

    /**
     * htmlData stays null until this is called; returns this for chaining.
     */
    public FeedContentItem withHtmlData(String htmlData) {
        this.htmlData = htmlData;
        return this;
    }

    public Feed getFeed() {
        return feed;
    }

    public String getHtmlData() {
        return htmlData;
    }

    @Override public int getDocTypeId() {
        return feed.getDocTypeId();
    }
}
