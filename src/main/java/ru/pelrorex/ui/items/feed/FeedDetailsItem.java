/*
 * Gathers the extra data for one feed entry: its tags, comments and related feed rows. Each is
 * attached through a chaining with-method and stays null until set. The doc type is fixed at
 * construction and also supplies the doc type id.
 */
package ru.pelrorex.ui.items.feed;

import java.util.List;

import ru.pelrorex.api.model.Tag;
import ru.pelrorex.api.params.DocType;
import ru.pelrorex.ui.items.CommentItem;
import ru.pelrorex.ui.items.Item;

public class FeedDetailsItem extends Item {

    private DocType docType;
    private List<Tag> tags;
    private List<CommentItem> comments;
    private List<FeedItem> related;

    public FeedDetailsItem(long id, DocType docType) {
        super(id);
        this.docType = docType;
    }

    public FeedDetailsItem withTags(List<Tag> tags) {
        this.tags = tags;
        return this;
    }

    public FeedDetailsItem withComments(List<CommentItem> comments) {
        this.comments = comments;
        return this;
    }

    public FeedDetailsItem withRelatedFeed(List<FeedItem> relatedFeed) {
        this.related = relatedFeed;
        return this;
    }

    @Override public int getDocTypeId() {
        // docType must be non-null here, since its id field is read directly.
        return this.docType.id;
    }

    public List<Tag> getTags() {
        return tags;
    }

    @Override public DocType getDocType() {
        return docType;
    }

    public List<FeedItem> getRelated() {
        return related;
    }

    public List<CommentItem> getComments() {
        return comments;
    }
}
