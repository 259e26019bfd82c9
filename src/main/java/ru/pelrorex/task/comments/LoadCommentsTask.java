/*
 * Fetches one page of comments for a document from the sports API and turns them into display
 * items. A caller must configure the task with withParams before it runs. run maps the document
 * type to a comment type, executes the request synchronously, and wraps the built items with the
 * server's total count and the requested order in a CommentItemContainer. buildEvent supplies a
 * fresh LoadCommentsEvent for TaskBase.
 */
package ru.pelrorex.task.comments;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Response;

import ru.pelrorex.api.SportsApi;
import ru.pelrorex.api.model.comments.Comment;
import ru.pelrorex.api.model.comments.CommentsWrapper;
import ru.pelrorex.api.params.CommentType;
import ru.pelrorex.api.params.CommentsOrder;
import ru.pelrorex.api.params.DocType;
import ru.pelrorex.modules.core.events.BaseEvent;
import ru.pelrorex.events.imp.LoadCommentsEvent;
import ru.pelrorex.modules.core.tasks.TaskBase;
import ru.pelrorex.modules.core.tasks.TaskContext;
import ru.pelrorex.ui.builders.CommentItemBuilder;
import ru.pelrorex.ui.items.CommentItem;
import ru.pelrorex.ui.items.containers.CommentItemContainer;
import ru.pelrorex.util.CollectionUtils;
import ru.pelrorex.util.exceptions.NetworkException;

public class LoadCommentsTask extends TaskBase<CommentItemContainer> {

    @Inject
    public LoadCommentsTask(SportsApi api, CommentItemBuilder commentItemBuilder) {
        this.api = api;
        this.commentItemBuilder = commentItemBuilder;
    }

    private long id;
    private int from;
    private int count;
    private CommentsOrder order;
    private DocType docType;

    private SportsApi api;
    private CommentItemBuilder commentItemBuilder;

    /**
     * Stores the request parameters on the instance and returns this so the call can be chained
     * right after injection. Note that from comes last here, while run passes count before from to
     * the API.
     */
    public LoadCommentsTask withParams(DocType docType,
                                       CommentsOrder order,
                                       long id,
                                       int count,
                                       int from) {
        this.id = id;
        this.from = from;
        this.count = count;
        this.order = order;
        this.docType = docType;

        return this;
    }

    @Override
    protected BaseEvent<CommentItemContainer> buildEvent() {
        return new LoadCommentsEvent();
    }

    @Override
    public CommentItemContainer run(TaskContext context) throws Exception {
        CommentType commentType = CommentType.get(docType);
        // execute() blocks the calling thread until the server answers. Both docType and order
        // must be set, since CommentType.get and order.orderName are read here.
        Response<CommentsWrapper> response = api.getComments(commentType.value, id, count, from, order.orderName).execute();

        if (!response.isSuccessful()) {
            throw new NetworkException("Failed to load blog posts, server returned code: " + response.code());
        }

        List<CommentItem> items = constructItems(response.body().getComments());
        // The total comes from the server rather than items.size(). For example, a page of 20
        // items can report a total of 150, which lets the caller know more pages exist.
        int maxAmount = response.body().getTotalCount();

        return new CommentItemContainer(items, maxAmount).withOrder(order);
    }

    /**
     * Returns null, not an empty list, when comments is null or empty according to
     * CollectionUtils.isEmpty. Otherwise it returns a list of the same size and order, with one
     * builder call per comment.
     */
    public List<CommentItem> constructItems(List<Comment> comments) {
        List<CommentItem> result = null;

        if (!CollectionUtils.isEmpty(comments)) {
            result = new ArrayList<>(comments.size());
            for (Comment comment : comments) {
                result.add(commentItemBuilder.build(comment));
            }
        }
        return result;
    }
}
