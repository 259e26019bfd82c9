/*
 * Holds the data for one bookmarked entry in a list, filled through chainable with-setters that
 * return the same instance. The doc type decides which row layout serves as the view type, so
 * entries of different doc types bind to different layouts.
 */
package ru.pelrorex.modules.feed.ui.items;

import ru.pelrorex.modules.core.api.params.DocType;
import ru.pelrorex.modules.core.ui.items.Item;
import ru.pelrorex.modules.feed.R;

public class BookmarkItem extends Item {

    private String link;
    private String time;
    private String image;
    /**
     * Kept apart from the item id passed to the constructor; the two are set independently.
     */
    private long postId;
    private CharSequence title;
    private String fileName;
    private String blogTitle;
    /**
     * Raw numeric time, stored next to the preformatted time string.
     */
    private long postedTime;
    private DocType docType;
    private String categoryName;

    public BookmarkItem(long id) {
        super(id);
    }

    /**
     * Each with-method overwrites its field and returns this, so the calls can be chained in any
     * order, and a repeated call keeps the last value.
     */
    public BookmarkItem withLink(String link) {
        this.link = link;
        return this;
    }

    public BookmarkItem withTime(String time) {
        this.time = time;
        return this;
    }

    public BookmarkItem withImage(String image) {
        this.image = image;
        return this;
    }

    public BookmarkItem withPostId(long postId) {
        this.postId = postId;
        return this;
    }

    public BookmarkItem withTitle(CharSequence title) {
        this.title = title;
        return this;
    }

    public BookmarkItem withFileName(String fileName) {
        this.fileName = fileName;
        return this;
    }

    public BookmarkItem withBlogTitle(String blogTitle) {
        this.blogTitle = blogTitle;
        return this;
    }

    public BookmarkItem withPostedTime(long postedTime) {
        this.postedTime = postedTime;
        return this;
    }

    public BookmarkItem withCategoryName(String catName) {
        categoryName = catName;
        return this;
    }

    public BookmarkItem withDocType(DocType docType) {
        this.docType = docType;
        return this;
    }

    @Override
    public int getViewType() {
        // BLOG_POST maps to item_blog_post and MATERIAL to item_article. Every other value maps to
        // item_news, including a doc type that was never set and is still null.
        return (docType == DocType.BLOG_POST) ? R.layout.item_blog_post :
                (docType == DocType.MATERIAL) ? R.layout.item_article : R.layout.item_news;
    }

    public String getLink() {
        return link;
    }

    public String getTime() {
        return time;
    }

    public long getPostId() {
        return postId;
    }

    public String getImage() {
        return image;
    }

    public long getPostedTime() {
        return postedTime;
    }

    @Override
    public DocType getDocType() {
        return docType;
    }

    public String getBlogTitle() {
        return blogTitle;
    }

    public CharSequence getTitle() {
        return title;
    }

    public String getCategoryName() {
        return categoryName;
    }
}
