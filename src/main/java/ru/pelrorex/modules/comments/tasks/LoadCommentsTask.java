/*
 * Fetches one page of comments for a document and turns them into UI items. A caller sets the
 * query with withParams() before run() is called. run() maps the DocType to its CommentType key
 * and makes a blocking request. It converts each returned Comment through CommentItemBuilder, then
 * packs the items with the server's total count and the chosen order into a CommentItemContainer.
 */
package ru.pelrorex.modules.comments.tasks;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Response;

import ru.pelrorex.modules.comments.api.model.Comment;
import ru.pelrorex.modules.comments.api.model.CommentsWrapper;
import ru.pelrorex.modules.comments.api.params.CommentType;
import ru.pelrorex.modules.comments.api.params.CommentsOrder;
import ru.pelrorex.modules.comments.api.services.CommentsApi;
import ru.pelrorex.modules.comments.ui.builders.CommentItemBuilder;
import ru.pelrorex.modules.comments.ui.items.CommentItem;
import ru.pelrorex.modules.comments.ui.items.containers.CommentItemContainer;
import ru.pelrorex.modules.core.api.params.DocType;
import ru.pelrorex.modules.core.events.BaseEvent;
import ru.pelrorex.modules.core.tasks.TaskBase;
import ru.pelrorex.modules.core.tasks.TaskContext;
import ru.pelrorex.modules.utils.CollectionUtils;
import ru.pelrorex.modules.utils.exceptions.NetworkException;

public class LoadCommentsTask extends TaskBase<CommentItemContainer> {

    private DocType docType;
    private long id;
    private int from;
    private int count;
    private CommentsOrder order;

    private CommentsApi api;
    private CommentItemBuilder commentItemBuilder;

    @Inject
    public LoadCommentsTask(CommentsApi api, CommentItemBuilder commentItemBuilder) {
        this.api = api;
        this.commentItemBuilder = commentItemBuilder;
    }

    /**
     * Must be called before run(): it stores every query field and returns this for chaining;
     * order must be non-null because run() reads order.orderName.
     */
    public LoadCommentsTask withParams(DocType docType, CommentsOrder order, long id, int count, int from) {
        this.id = id;
        this.from = from;
        this.count = count;
        this.order = order;
        this.docType = docType;
        return this;
    }

    @Override
    protected BaseEvent<CommentItemContainer> buildEvent() {
        return new Event();
    }

    @Override
    public CommentItemContainer run(TaskContext context) throws Exception {

        CommentType commentType = CommentType.get(docType);
        // execute() blocks the calling thread until the response arrives.
        Response<CommentsWrapper> response = api.getCommentsOld(commentType.value, id, count, from, order.orderName).execute();
        // Any non-2xx response becomes a NetworkException carrying the HTTP code, for example
        // "code 503".
        if (!response.isSuccessful()) throw new NetworkException("Failed to load comments, code " + response.code());

        List<CommentItem> commentItems = constructItems(response.body().getComments());
        // This is the server's total count, which can exceed the number of items in this page.
        int maxAmount = response.body().getTotalCount();

        return new CommentItemContainer(commentItems, maxAmount).withOrder(order);
    }

    /**
     * Returns null, not an empty list, when comments is null or empty, so users of the container
     * must handle a null list; otherwise there is one item per comment, in the same order.
     */
    public List<CommentItem> constructItems(List<Comment> comments) {
        List<CommentItem> result;
        if (CollectionUtils.emptyOrNull(comments)) {
            result = null;
        } else {
            result = new ArrayList<>(comments.size());
            for (Comment comment : comments) {
                result.add(commentItemBuilder.build(comment));
            }
        }
        return result;
    }

    public static class Event extends BaseEvent<CommentItemContainer> {}
}
