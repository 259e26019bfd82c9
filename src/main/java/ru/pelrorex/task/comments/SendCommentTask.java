/*
 * Posts a new comment or a reply on a document and builds a CommentItem that can be shown without
 * reloading the list. withParams must be called first. run maps the document type to an object
 * class, chooses postComment or replyToComment by parentId, then checks both the HTTP status and
 * the body's status string. constructItem fills the item from the server's posted data plus the
 * locally held text and parent details.
 */
package ru.pelrorex.task.comments;

import android.content.Context;
import android.text.Html;

import javax.inject.Inject;

import retrofit2.Response;

import ru.pelrorex.R;
import ru.pelrorex.api.SportsApi;
import ru.pelrorex.api.model.comments.PostedComment;
import ru.pelrorex.api.model.comments.PostedCommentsWrapper;
import ru.pelrorex.api.params.CommentSourceType;
import ru.pelrorex.api.params.DocType;
import ru.pelrorex.api.params.ObjectClass;
import ru.pelrorex.modules.core.events.BaseEvent;
import ru.pelrorex.events.imp.SendCommentEvent;
import ru.pelrorex.modules.core.tasks.TaskBase;
import ru.pelrorex.modules.core.tasks.TaskContext;
import ru.pelrorex.ui.items.CommentItem;
import ru.pelrorex.ui.util.FeedHelper;
import ru.pelrorex.ui.util.RateHelper;
import ru.pelrorex.util.exceptions.NetworkException;
import ru.pelrorex.util.exceptions.PostCommentException;
import ru.pelrorex.util.text.TextUtils;

public class SendCommentTask extends TaskBase<CommentItem> {

    @Inject public SendCommentTask(Context ctx, SportsApi api) {
        this.ctx = ctx;
        this.api = api;
    }

    private long feedId;
    private String content;
    private long parentId;
    private String parentUser;
    private CharSequence parentBody;
    private DocType docType;

    private Context ctx;
    private SportsApi api;

    /**
     * A parentId of -1 makes a top-level comment. parentUser and parentBody are never sent; they
     * only shape the item built for display. The what argument is stored as docType.
     */
    public SendCommentTask withParams(long feedId, String content, long parentId, String parentUser, CharSequence parentBody, DocType what) {
        this.feedId = feedId;
        this.content = content;
        this.docType = what;
        this.parentId = parentId;
        this.parentUser = parentUser;
        this.parentBody = parentBody;

        return this;
    }

    @Override
    protected BaseEvent<CommentItem> buildEvent() {
        SendCommentEvent e = new SendCommentEvent();
        e.setSticky(true);
        return e;
    }

    @Override
    public CommentItem run(TaskContext context) throws Exception {
        ObjectClass objectClass = ObjectClass.get(docType);
        Response<PostedCommentsWrapper> response;
        // -1 is the only sentinel value. Any other value, including 0, sends a reply with that
        // parent id.
        if (parentId == -1) {
            response = api.postComment(content, feedId, objectClass.value, CommentSourceType.ANDROID.value).execute();
        } else {
            response = api.replyToComment(content, feedId, objectClass.value, CommentSourceType.ANDROID.value, parentId).execute();
        }

        // There are two failure kinds. A non-2xx code throws NetworkException carrying the code. A
        // 2xx body whose status is not exactly "success" throws PostCommentException with the
        // server's message.
        if (!response.isSuccessful()) {
            throw new NetworkException("Failed to post comment, server returned error: " + response.code());
        } else if (!response.body().getStatus().equals("success")) {
            throw new PostCommentException(response.body().getMessage());
        }

        PostedComment comment = response.body().getData();
        return constructItem(comment);
    }

    private CommentItem constructItem(PostedComment posted) {
        String time = FeedHelper.makePostedTime(ctx, posted.getPostedTime());
        // The body is parsed as HTML from the locally sent content, not from the server's
        // response, so it shows exactly what the user submitted.
        CharSequence body = Html.fromHtml(content);
        // A freshly posted comment starts at a rate of zero, matching withRate(0) below.
        CharSequence rateSeq = RateHelper.spannableRate(ctx, 0, false);
        CharSequence parentCommTitle = "";
        // The title is built only for a non-empty parentBody. It is the header string, one space
        // and parentUser, with the colon string passed as the substring to color.
        if (TextUtils.notEmpty(parentBody)) {
            String postedHeader = ctx.getString(R.string.comment_header_for_user);
            String parentUserName = postedHeader + " " + parentUser;
            String colon = ctx.getString(R.string.colon);
            parentCommTitle = TextUtils.getSpannableWithColoredSubstring(
                    ctx,
                    parentUserName,
                    colon,
                    R.color.WorkingTextColor
            );
        }
        // withParentComment tests only for null, while the title requires non-empty text. A
        // non-null but empty parentBody therefore marks the item as a reply with an empty title.
        // Avatar and comment stay null, and the server's user name is trimmed.
        CommentItem result = new CommentItem(posted.getId())
                .withRate(0)
                .withBalls(0)
                .withTime(time)
                .withAvatar(null)
                .withComment(null)
                .withCommentBody(body)
                .withRateSequence(rateSeq)
                .withParentCommentBody(parentBody)
                .withParentComment(parentBody != null)
                .withParentCommentTitle(parentCommTitle)
                .withUserName(posted.getUserName().trim());

        return result;
    }
}
