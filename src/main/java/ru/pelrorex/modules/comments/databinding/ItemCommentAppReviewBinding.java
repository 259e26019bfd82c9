/*
 * Binds one item_comment_app_review row, a ConstraintLayout holding an avatar, name, title, text,
 * star rating bar and rate button, to typed fields. inflate creates the row and calls bind. bind
 * resolves six children by id in a fixed order and fails with a NullPointerException naming the
 * first absent one. Unlike the other views, blacklistPlaceholder is not looked up: bind casts the
 * root itself, so getRoot() and blacklistPlaceholder return the same object, and changing its
 * visibility or padding changes the whole row.
 */
package ru.pelrorex.modules.comments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.comments.R;
import ru.pelrorex.modules.core.ui.view.starratingbar.StarRatingBar;
import ru.pelrorex.modules.core.ui.view.text.RichTextView;
import ru.pelrorex.modules.core.ui.view.text.SizeableTextView;

public final class ItemCommentAppReviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  /**
   * Holds the same instance as rootView, as assigned in bind, not a separate child.
   */
  @NonNull
  public final ConstraintLayout blacklistPlaceholder;

  @NonNull
  public final SizeableTextView name;

  @NonNull
  public final RichTextView rateButton;

  @NonNull
  public final StarRatingBar ratingBar;

  @NonNull
  public final SizeableTextView text;

  @NonNull
  public final SizeableTextView title;

  private ItemCommentAppReviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatar, @NonNull ConstraintLayout blacklistPlaceholder,
      @NonNull SizeableTextView name, @NonNull RichTextView rateButton,
      @NonNull StarRatingBar ratingBar, @NonNull SizeableTextView text,
      @NonNull SizeableTextView title) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.blacklistPlaceholder = blacklistPlaceholder;
    this.name = name;
    this.rateButton = rateButton;
    this.ratingBar = ratingBar;
    this.text = text;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentAppReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, leaving placement and layout params to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentAppReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the row root; attaching happens below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_comment_app_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentAppReviewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break reports exactly the view that failed. For example, if
    // name, rate_button and rating_bar resolve but text is missing, id holds R.id.text at the
    // break, and the message names text rather than title.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      // Takes the root itself instead of searching its children, so this field has no missing-id
      // case. A root that is not a ConstraintLayout fails here with ClassCastException before any
      // later lookup runs.
      ConstraintLayout blacklistPlaceholder = (ConstraintLayout) rootView;

      id = R.id.name;
      SizeableTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.rate_button;
      RichTextView rateButton = ViewBindings.findChildViewById(rootView, id);
      if (rateButton == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      StarRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.text;
      SizeableTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.title;
      SizeableTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast again for the rootView field; both casts yield the same object that
      // blacklistPlaceholder already holds.
      return new ItemCommentAppReviewBinding((ConstraintLayout) rootView, avatar,
          blacklistPlaceholder, name, rateButton, ratingBar, text, title);
    }
    // Converts the last assigned id to its full resource name so the exception names the missing
    // row child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
