/*
 * Carries the extra sections shown with a feed entry: related items, tags and comments, plus the
 * entry's doc type. The lists are stored as passed in, not copied, and each stays null until its
 * with-method is called.
 */
package ru.pelrorex.modules.feed.ui.items;

import java.util.List;

import ru.pelrorex.modules.comments.ui.items.CommentItem;
import ru.pelrorex.modules.core.api.params.DocType;
import ru.pelrorex.modules.core.ui.items.Item;
import ru.pelrorex.modules.feed.api.model.Tag;

public class FeedDetailsItem extends Item {

    private List<Item> related;
    private List<Tag> tags;
    private List<CommentItem> comments;
    private DocType docType;

    public FeedDetailsItem(long id, DocType docType) {
        // docType must not be null, because getDocTypeId reads its id field directly.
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

    /**
     * Related entries are plain Items, so the list can hold items of mixed kinds.
     */
    public FeedDetailsItem withRelatedFeed(List<Item> relatedFeed) {
        this.related = relatedFeed;
        return this;
    }

    @Override
    public int getDocTypeId() {
        return docType.id;
    }

    public List<Tag> getTags() {
        return tags;
    }

    @Override
    public DocType getDocType() {
        return docType;
    }

    public List<Item> getRelated() {
        return related;
    }

    public List<CommentItem> getComments() {
        return comments;
    }
}
