/*
 * Gives typed access to the views of the reply-comment layout, looked up once by bind on a root
 * the caller has already inflated. bind walks the ids in a fixed order and stops at the first
 * required view that is missing, throwing NullPointerException with that id's resource name. post,
 * postImage, time, title and userComment are looked up without a check and may be null. The
 * constructor keeps fields only for some of the found views, so inputFrame, scroll, post and
 * userComment cannot be reached after binding.
 */
package ru.pelrorex.modules.comments.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.comments.R;
import ru.pelrorex.modules.core.ui.view.text.RichTextView;
import ru.pelrorex.modules.core.ui.view.text.SizeableTextView;

public final class FragmentReplyCommentBinding implements ViewBinding {

    /**
     * The view handed to bind, cast to ConstraintLayout and returned by getRoot.
     */
    private final ConstraintLayout rootView;

    @NonNull
    public final SizeableTextView commentBody;

    @NonNull
    public final TextView commentTime;

    @NonNull
    public final EditText input;

    /**
     * Null when the bound layout has no post_image view, so callers must check before use; time
     * and title follow the same rule.
     */
    @Nullable
    public final ImageView postImage;

    @NonNull
    public final ImageButton sendButton;

    @Nullable
    public final TextView time;

    @Nullable
    public final RichTextView title;

    @NonNull
    public final ImageView userAvatar;

    @NonNull
    public final LinearLayout userBalls;

    @NonNull
    public final SizeableTextView userName;

    /**
     * Takes every looked-up view but stores only those with fields: inputFrame and scroll matter
     * only for passing bind's checks, and post and userComment are dropped here.
     */
    private FragmentReplyCommentBinding(@NonNull ConstraintLayout rootView,
                                        @NonNull SizeableTextView commentBody,
                                        @NonNull TextView commentTime,
                                        @NonNull EditText input,
                                        @NonNull ConstraintLayout inputFrame,
                                        @Nullable ConstraintLayout post,
                                        @Nullable ImageView postImage,
                                        @NonNull NestedScrollView scroll,
                                        @NonNull ImageButton sendButton,
                                        @Nullable TextView time,
                                        @Nullable RichTextView title,
                                        @NonNull ImageView userAvatar,
                                        @NonNull LinearLayout userBalls,
                                        @Nullable ConstraintLayout userComment,
                                        @NonNull SizeableTextView userName) {
        this.rootView = rootView;
        this.commentBody = commentBody;
        this.commentTime = commentTime;
        this.input = input;
        this.postImage = postImage;
        this.sendButton = sendButton;
        this.time = time;
        this.title = title;
        this.userAvatar = userAvatar;
        this.userBalls = userBalls;
        this.userName = userName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentReplyCommentBinding bind(@NonNull View rootView) {
        // Set before each required lookup, so after a break it holds exactly the id that was not
        // found, e.g. R.id.scroll when the scroll view is absent.
        int id;
        // Any break out of this labelled block skips the return and falls through to the throw, so
        // only a full set of required views reaches the constructor.
        missingId:
        {
            id = R.id.comment_body;
            SizeableTextView commentBody = ViewBindings.findChildViewById(rootView, id);
            if (commentBody == null) {
                break missingId;
            }

            id = R.id.comment_time;
            TextView commentTime = ViewBindings.findChildViewById(rootView, id);
            if (commentTime == null) {
                break missingId;
            }

            id = R.id.input;
            EditText input = ViewBindings.findChildViewById(rootView, id);
            if (input == null) {
                break missingId;
            }

            id = R.id.input_frame;
            ConstraintLayout inputFrame = ViewBindings.findChildViewById(rootView, id);
            if (inputFrame == null) {
                break missingId;
            }

            // Optional views: absent in some layout variants
            ConstraintLayout post = ViewBindings.findChildViewById(rootView, R.id.post);

            // No null check, and id is not updated for optional lookups, because a null result
            // here is allowed and never leads to the throw.
            ImageView postImage = ViewBindings.findChildViewById(rootView, R.id.post_image);

            id = R.id.scroll;
            NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
            if (scroll == null) {
                break missingId;
            }

            id = R.id.send_button;
            ImageButton sendButton = ViewBindings.findChildViewById(rootView, id);
            if (sendButton == null) {
                break missingId;
            }

            TextView time = ViewBindings.findChildViewById(rootView, R.id.time);

            RichTextView title = ViewBindings.findChildViewById(rootView, R.id.title);

            id = R.id.user_avatar;
            ImageView userAvatar = ViewBindings.findChildViewById(rootView, id);
            if (userAvatar == null) {
                break missingId;
            }

            id = R.id.user_balls;
            LinearLayout userBalls = ViewBindings.findChildViewById(rootView, id);
            if (userBalls == null) {
                break missingId;
            }

            // Optional like post: fetched and passed on, but the constructor keeps no field for
            // it.
            ConstraintLayout userComment = ViewBindings.findChildViewById(rootView, R.id.user_comment);

            id = R.id.user_name;
            SizeableTextView userName = ViewBindings.findChildViewById(rootView, id);
            if (userName == null) {
                break missingId;
            }

            // The cast needs the root itself to be a ConstraintLayout; any other root type fails
            // with ClassCastException even when every required child is present.
            return new FragmentReplyCommentBinding((ConstraintLayout) rootView, commentBody,
                    commentTime, input, inputFrame, post, postImage, scroll, sendButton,
                    time, title, userAvatar, userBalls, userComment, userName);
        }
        // getResourceName returns the full package:type/entry form, so the message names the exact
        // id, such as one ending in id/send_button.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
