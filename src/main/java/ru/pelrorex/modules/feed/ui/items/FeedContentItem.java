/*
 * Wraps a Feed model as a list item that can be rated. The item id comes from the feed. Rate reads
 * and writes go straight through to the Feed, so any holder of the same Feed object sees a new
 * rate.
 */
package ru.pelrorex.modules.feed.ui.items;

import ru.pelrorex.modules.core.api.params.DocType;
import ru.pelrorex.modules.core.ui.items.Item;
import ru.pelrorex.modules.core.ui.items.RateableItem;
import ru.pelrorex.modules.feed.api.model.Feed;

public class FeedContentItem extends Item implements RateableItem {

    @Override
    public FeedContentItem setRateSequence(CharSequence rateSequence) {
        this.rateSequence = rateSequence;
        return this;
    }

    private Feed feed;
    private String htmlData;

    private CharSequence rateSequence;

    public FeedContentItem(Feed feed) {
        // A null feed fails here, because its id is read at once.
        super(feed.getId());
        this.feed = feed;
    }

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

    @Override
    public int getDocTypeId() {
        return feed.getDocTypeId();
    }

    @Override
    public DocType getDocType() {
        // Derived on every call from the feed's numeric doc type id.
        return DocType.byId(getDocTypeId());
    }

    @Override
    public FeedContentItem setRate(int rate) {
        feed.setRateTotal(rate);
        return this;
    }

    @Override
    public int getRate() {
        return feed.getRateTotal();
    }
}
