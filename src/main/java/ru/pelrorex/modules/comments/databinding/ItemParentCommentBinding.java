/*
 * Wraps the item_parent_comment layout so callers reach its avatar image, expandable comment text,
 * rate text and root container through typed fields instead of repeated lookups. Either inflate
 * overload creates the view tree and hands it to bind, which finds each required child, casts the
 * root and builds the instance. bind can also be called alone on a tree inflated elsewhere. All
 * fields are set once in the private constructor and are final.
 */
package ru.pelrorex.modules.comments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.comments.R;
import ru.pelrorex.modules.comments.ui.views.ExpandableTextView;

public final class ItemParentCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ExpandableTextView parentComment;

  /**
   * Not a child view: bind casts rootView into this field as well, so parentItem and getRoot()
   * return the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout parentItem;

  @NonNull
  public final TextView rate;

  private ItemParentCommentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatar,
      @NonNull ExpandableTextView parentComment, @NonNull ConstraintLayout parentItem,
      @NonNull TextView rate) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.parentComment = parentComment;
    this.parentItem = parentItem;
    this.rate = rate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemParentCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemParentCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false even when attaching, so parent only supplies layout params for
    // the root. Attaching goes through addView below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_parent_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemParentCommentBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup. A null result breaks out with id still holding that
    // view's ID for the error message, so a missing rate view reports the resource name of
    // R.id.rate.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.parentComment;
      ExpandableTextView parentComment = ViewBindings.findChildViewById(rootView, id);
      if (parentComment == null) {
        break missingId;
      }

      ConstraintLayout parentItem = (ConstraintLayout) rootView;

      id = R.id.rate;
      TextView rate = ViewBindings.findChildViewById(rootView, id);
      if (rate == null) {
        break missingId;
      }

      return new ItemParentCommentBinding((ConstraintLayout) rootView, avatar, parentComment,
          parentItem, rate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
