/*
 * Posts a new comment, optionally as a reply, and returns it as a UI item. withParams() sets the
 * target object, text, parent and doc type. run() resolves the DocClass, sends the post
 * synchronously and turns a missing body or a server-reported failure into exceptions. It then
 * builds a CommentItem from the posted comment with its parent attached.
 */
package ru.pelrorex.modules.comments.tasks;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Response;

import ru.pelrorex.modules.comments.api.model.Comment;
import ru.pelrorex.modules.comments.api.model.ParentComment;
import ru.pelrorex.modules.comments.api.model.PostedCommentWrapper;
import ru.pelrorex.modules.comments.api.params.DocClass;
import ru.pelrorex.modules.comments.api.services.CommentsApi;
import ru.pelrorex.modules.comments.ui.builders.CommentItemBuilder;
import ru.pelrorex.modules.comments.ui.items.CommentItem;
import ru.pelrorex.modules.core.api.params.DocType;
import ru.pelrorex.modules.core.events.BaseEvent;
import ru.pelrorex.modules.core.tasks.TaskBase;
import ru.pelrorex.modules.core.tasks.TaskContext;
import ru.pelrorex.modules.utils.exceptions.NetworkException;
import ru.pelrorex.modules.utils.exceptions.PostCommentException;

public class SendCommentTask extends TaskBase<CommentItem> {

    private long objectId;
    private String content;
    private DocType docType;

    private ParentComment parentComment;

    private CommentsApi api;
    private CommentItemBuilder commentItemBuilder;

    @Inject
    public SendCommentTask(CommentsApi api, CommentItemBuilder commentItemBuilder) {
        this.api = api;
        this.commentItemBuilder = commentItemBuilder;
    }

    /**
     * feedId is stored as the id of the commented object; parentComment may be null for a
     * top-level comment.
     */
    public SendCommentTask withParams(long feedId, String content, ParentComment parentComment, DocType docType) {
        objectId = feedId;
        this.content = content;
        this.docType = docType;
        this.parentComment = parentComment;
        return this;
    }

    @Override
    protected BaseEvent<CommentItem> buildEvent() {
        return new Event();
    }

    @Override
    public CommentItem run(TaskContext context) throws Exception {

        DocClass docClass = DocClass.get(docType);
        // DocClass.get yields null for a doc type it cannot map, so such a type fails here before
        // any request is made.
        if (docClass == null) throw new IllegalStateException("Can not find object class for doc type " + docType);

        // Without a parent, the parent id is sent as 0L.
        Call<PostedCommentWrapper> call = api.postComment(content, objectId, docClass.value, 2L, parentComment != null ? parentComment.getId() : 0L);
        Response<PostedCommentWrapper> response = call.execute();
        // A null body, as Retrofit gives for error responses, is reported with the HTTP code; a
        // body that reports failure becomes a PostCommentException with the server's message.
        if (response.body() == null) {
            throw new NetworkException("Failed to post comment, code: " + response.code());
        } else if (response.body().failed()) {
            throw new PostCommentException(response.body().getErrorMessage());
        }

        Comment postedComment = response.body().getPostedComment();
        // If the response carries no posted comment, run() returns null rather than throwing.
        CommentItem commentItem = null;
        if (postedComment != null) {
            postedComment.setParentComment(parentComment);
            commentItem = commentItemBuilder.build(postedComment);
        }

        return commentItem;
    }


    public static class Event extends BaseEvent<CommentItem> {}
}
