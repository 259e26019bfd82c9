/*
 * Gives typed access to one comment-answer row: body text, rating view, reply, time, avatar and
 * user name inside a ConstraintLayout root. inflate builds the row from the item_comment_answer
 * layout and hands it to bind. bind finds each child by ID and fails on the first missing one.
 * Callers that already hold an inflated row can call bind directly. The six children and the root
 * are kept as final fields.
 */
package ru.pelrorex.modules.comments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.comments.R;
import ru.pelrorex.modules.core.ui.view.RateView;
import ru.pelrorex.modules.core.ui.view.text.RichTextView;
import ru.pelrorex.modules.core.ui.view.text.SizeableTextView;

public final class ItemCommentAnswerBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SizeableTextView commentBody;

  @NonNull
  public final RateView rate;

  @NonNull
  public final RichTextView reply;

  @NonNull
  public final TextView time;

  @NonNull
  public final ImageView userAvatar;

  @NonNull
  public final SizeableTextView userName;

  private ItemCommentAnswerBinding(@NonNull ConstraintLayout rootView,
      @NonNull SizeableTextView commentBody, @NonNull ConstraintLayout rootLayout,
      @NonNull RateView rate, @NonNull RichTextView reply, @NonNull TextView time,
      @NonNull ImageView userAvatar, @NonNull SizeableTextView userName) {
    // rootLayout is the same object as rootView and is not stored separately.
    this.rootView = rootView;
    this.commentBody = commentBody;
    this.rate = rate;
    this.reply = reply;
    this.time = time;
    this.userAvatar = userAvatar;
    this.userName = userName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentAnswerBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets the parent supply layout params
    // without attaching the view. Attaching is then done explicitly, so bind receives the row's
    // own root either way.
    View root = inflater.inflate(R.layout.item_comment_answer, parent, false);
    // parent may be null only when attachToParent is false; otherwise addView is called on null
    // and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentAnswerBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its ID.
    int id;
    missingId: {
      id = R.id.comment_body;
      SizeableTextView commentBody = ViewBindings.findChildViewById(rootView, id);
      if (commentBody == null) {
        break missingId;
      }

      // The cast comes after the comment_body lookup. A missing body is reported first, and a
      // non-ConstraintLayout root then throws ClassCastException before later IDs are checked.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.rate;
      RateView rate = ViewBindings.findChildViewById(rootView, id);
      if (rate == null) {
        break missingId;
      }

      id = R.id.reply;
      RichTextView reply = ViewBindings.findChildViewById(rootView, id);
      if (reply == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.user_avatar;
      ImageView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.user_name;
      SizeableTextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      return new ItemCommentAnswerBinding((ConstraintLayout) rootView, commentBody, rootLayout, rate,
          reply, time, userAvatar, userName);
    }
    // id holds the failing lookup; for example, if comment_body is found but rate is not, the
    // message names rate.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
