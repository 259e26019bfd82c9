/*
 * A feed list row built by chaining with-methods after construction, where each method sets one
 * display field and returns the same instance. withFeed must be called before getViewType, getId,
 * isSwipeable or getDocTypeId, because all four read from the feed. The layout id depends on the
 * feed's doc type and on whether an image was set.
 */
package ru.pelrorex.ui.items.feed;

import ru.pelrorex.api.model.feed.Feed;
import ru.pelrorex.api.params.DocType;
import ru.pelrorex.ui.items.Item;
import ru.pelrorex.util.text.StringUtils;

public class FeedItem extends Item {

    private Feed feed;
    private String time;
    private String image;
    private CharSequence rate;
    private String applink;
    private CharSequence title;
    private String categoryName;
    private CharSequence blogTitle;

    /**
     * The id passed here goes to the base Item, but getId below returns the feed's id instead.
     */
    public FeedItem(long id) {
        super(id);
    }

    public FeedItem withFeed(Feed feed) {
        this.feed = feed;
        return this;
    }

    public FeedItem withTime(String time) {
        this.time = time;
        return this;
    }

    public FeedItem withImage(String image) {
        this.image = image;
        return this;
    }

    public FeedItem withRate(CharSequence rate) {
        this.rate = rate;
        return this;
    }

    public FeedItem withApplink(String applink) {
        this.applink = applink;
        return this;
    }

    public FeedItem withTitle(CharSequence title) {
        this.title = title;
        return this;
    }

    public FeedItem withCategoryName(String catName) {
        this.categoryName = catName;
        return this;
    }

    public FeedItem withBlogTitle(CharSequence blogTitle) {
        this.blogTitle = blogTitle;
        return this;
    }

    // Returns a layout resource id depending on the doc type and image presence
    @Override public int getViewType() {
        // For example, a MATERIAL or BLOG_POST feed with an image gets 2130903235 and one without
        // an image gets 2130903236, while any other doc type gets 2130903271. Only a null image
        // selects the no-image layout; an empty string still counts as an image.
        DocType docType = DocType.byId(feed.getDocTypeId());
        switch (docType) {
            case MATERIAL:
            case BLOG_POST:
                return getImage() == null ? 2130903236 : 2130903235;
            default:
                return 2130903271;
        }
    }

    @Override public long getId() {
        return feed.getId();
    }

    public Feed getFeed() {
        return feed;
    }

    public String getTime() {
        return time;
    }

    public String getImage() {
        return image;
    }

    public String getApplink() {
        return applink;
    }

    public CharSequence getRate() {
        return rate;
    }

    public CharSequence getTitle() {
        return title;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public CharSequence getBlogTitle() {
        return blogTitle;
    }

    /**
     * Swipeable only when the feed's content is non-empty according to StringUtils.notEmpty.
     */
    @Override public boolean isSwipeable() {
        return StringUtils.notEmpty(feed.getContent());
    }

    @Override public int getDocTypeId() {
        return getFeed().getDocTypeId();
    }
}
