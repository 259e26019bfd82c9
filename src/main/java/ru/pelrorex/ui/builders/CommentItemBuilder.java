/*
 * Converts API comments into CommentItem view models. Each body is HTML-unescaped and linkified,
 * and its URL spans are swapped for colored ones. The code also prepares the parent-comment text
 * and title, the hidden-comment prompt, the posted-time label, the rating text and an absolute
 * avatar path, then chains them onto the item. The Context is used for strings, colors and time
 * formatting.
 */
package ru.pelrorex.ui.builders;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.util.Linkify;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import ru.pelrorex.R;
import ru.pelrorex.api.model.comments.Comment;
import ru.pelrorex.ui.items.CommentItem;
import ru.pelrorex.ui.util.FeedHelper;
import ru.pelrorex.ui.util.RateHelper;
import ru.pelrorex.ui.util.span.SafeUrlSpan;
import ru.pelrorex.util.CollectionUtils;
import ru.pelrorex.util.text.TextUtils;
import ru.pelrorex.util.text.apache.StringEscapeUtils;

public class CommentItemBuilder {

    private Context ctx;

    @Inject
    public CommentItemBuilder(Context ctx) {
        this.ctx = ctx;
    }

    /**
     * The output keeps the input order and is presized to the number of comments.
     */
    public List<CommentItem> build(List<Comment> comments) {
        List<CommentItem> result;
        if (CollectionUtils.isEmpty(comments)) {
            result = CollectionUtils.emptyList();
        } else {
            result = new ArrayList<>(comments.size());
            for (Comment comment : comments) {
                result.add(build(comment));
            }
        }
        return result;
    }

    public CommentItem build(Comment comment) {
        int rate = comment.getRateTotal();
        String time = FeedHelper.makePostedTime(ctx, comment.getPostedTime());
        CharSequence preparedBody = StringEscapeUtils.unescapeHtml4(comment.getContent());
        SpannableString spannableBody = new SpannableString(preparedBody);
        // The empty scheme means each match of URL_PATTERN links to exactly its matched text, with
        // nothing prepended.
        Linkify.addLinks(spannableBody, TextUtils.URL_PATTERN, "");
        // Linkify creates ordinary URL spans. SafeUrlSpan replaces them and receives two colors
        // read from resources.
        CharSequence body = SafeUrlSpan.replaceURLSpans(spannableBody, ContextCompat.getColor(ctx, R.color.ut_url_1),
                ContextCompat.getColor(ctx, R.color.ut_url_2));
        CharSequence rateSeq = RateHelper.spannableRate(ctx, rate, false);

        // These empty defaults keep the item's fields non-null when there is no parent comment or
        // the comment is not hidden.
        CharSequence parentBody = "";
        CharSequence parentCommTitle = "";
        CharSequence expandHiddenComment = "";

        boolean hasParentComment = (comment.getParentComment() != null);

        if (hasParentComment) {
            parentBody = StringEscapeUtils.unescapeHtml4(comment.getParentComment().getContent());
            String parentUserName = comment.getParentComment().getUserName();
            // The title is the parent label plus the parent's user name, with the
            // comments_parent_comment substring colored.
            parentCommTitle = TextUtils.getSpannableWithColoredSubstring(ctx,
                    ctx.getString(R.string.comments_parent) + " " + parentUserName,
                    ctx.getString(R.string.comments_parent_comment), R.color.ut_url_1);
        }

        // A total rating of -7 or lower adds the expand prompt. For example, -7 gets it and -6
        // does not.
        if (comment.getRateTotal() <= -7) {
            expandHiddenComment = TextUtils.getSpannableWithColoredSubstring(ctx, ctx.getString(R.string.comments_hidden_comment),
                    ctx.getString(R.string.comments_show_comment), R.color.ut_url_1);
        }

        // Avatar paths that don't start with "http:" are treated as relative and prefixed with the
        // portal host.
        String avatar = comment.getUserAvatar().startsWith("http:") ? comment.getUserAvatar() : "http://www.portal.example" + comment.getUserAvatar();

        // The rate goes in twice: as a number and as the prepared spannable text. The user name is
        // trimmed of surrounding whitespace.
        return new CommentItem(comment.getId()).
                withTime(time).
                withRate(rate).
                withComment(comment).
                withAvatar(avatar).
                withCommentBody(body).
                withRateSequence(rateSeq).
                withBalls(comment.getUserBalls()).
                withParentCommentBody(parentBody).
                withParentComment(hasParentComment).
                withParentCommentTitle(parentCommTitle).
                withUserName(comment.getUserName().trim()).
                withExpandHiddenComment(expandHiddenComment);
    }


}
