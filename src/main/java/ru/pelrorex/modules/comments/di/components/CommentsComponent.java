/*
 * Declares the field-injection entry points for the comments module. Each overload takes an object
 * that already exists, such as a handler, activity, fragment, adapter, helper or view holder, and
 * an implementation of this interface fills that object's injected fields. The interface holds no
 * state and sets no call order of its own.
 */
package ru.pelrorex.modules.comments.di.components;

import ru.pelrorex.modules.comments.push.directreply.PushDirectReplyCommentHandler;
import ru.pelrorex.modules.comments.ui.activities.CommentsTreeActivity;
import ru.pelrorex.modules.comments.ui.activities.FeedCommentsActivity;
import ru.pelrorex.modules.comments.ui.activities.NewCommentActivity;
import ru.pelrorex.modules.comments.ui.adapters.CommentsAdapter;
import ru.pelrorex.modules.comments.ui.fragments.CommentInputFragment;
import ru.pelrorex.modules.comments.ui.fragments.CommentOptionsFragment;
import ru.pelrorex.modules.comments.ui.fragments.CommentsFragment;
import ru.pelrorex.modules.comments.ui.fragments.NewCommentFragment;
import ru.pelrorex.modules.comments.ui.fragments.ReplyCommentFragment;
import ru.pelrorex.modules.comments.ui.holders.CommentAppReviewViewHolder;
import ru.pelrorex.modules.comments.ui.util.discovery.CommentOptionsProfileDiscoveryHelper;
import ru.pelrorex.modules.comments.ui.util.discovery.CommentsProfileDiscoveryHelper;

/**
 * Overloads are picked at compile time by the argument's static type. A caller must therefore hold
 * a reference typed as one of these classes; a reference typed as a superclass that is not listed
 * here will not compile against this interface.
 */
public interface CommentsComponent {
    void inject(PushDirectReplyCommentHandler pushDirectReplyCommentHandler);

    void inject(CommentsTreeActivity commentsTreeActivity);

    void inject(FeedCommentsActivity activity);

    void inject(CommentsAdapter commentsAdapter);

    void inject(CommentInputFragment commentInputFragment);

    void inject(CommentOptionsFragment commentOptionsFragment);

    void inject(CommentsFragment commentsFragment);

    void inject(CommentOptionsProfileDiscoveryHelper commentOptionsProfileDiscoveryHelper);

    void inject(CommentsProfileDiscoveryHelper commentsProfileDiscoveryHelper);

    void inject(NewCommentActivity newCommentActivity);

    void inject(NewCommentFragment newCommentFragment);

    void inject(ReplyCommentFragment replyCommentFragment);

    void inject(CommentAppReviewViewHolder commentAppReviewViewHolder);
}
