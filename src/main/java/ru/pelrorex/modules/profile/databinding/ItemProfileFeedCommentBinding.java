/*
 * Typed view holder for the item_profile_feed_comment layout: a ConstraintLayout row with an
 * avatar image, comment body, date, document title and a rating value. Each call to bind() looks
 * the five views up once by id, in the order avatar, body, date, documentTitle, rate_value. It
 * stops at the first missing view with a NullPointerException naming it. A successful call returns
 * an object whose final fields point at that single row.
 */
package ru.pelrorex.modules.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import ru.pelrorex.modules.core.ui.view.RateValueTextView;
import ru.pelrorex.modules.core.ui.view.text.RichTextView;
import ru.pelrorex.modules.profile.R;

public final class ItemProfileFeedCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final RichTextView body;

  @NonNull
  public final RichTextView date;

  @NonNull
  public final RichTextView documentTitle;

  /**
   * Bound from the id rate_value; the field name differs from the resource id.
   */
  @NonNull
  public final RateValueTextView rateValue;

  private ItemProfileFeedCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView avatar, @NonNull RichTextView body, @NonNull RichTextView date,
      @NonNull RichTextView documentTitle, @NonNull RateValueTextView rateValue) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.body = body;
    this.date = date;
    this.documentTitle = documentTitle;
    this.rateValue = rateValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileFeedCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached row with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileFeedCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not handed to the inflater. The row is added to parent below instead,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_profile_feed_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileFeedCommentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.avatar;
      ShapeableImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.body;
      RichTextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.date;
      RichTextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.documentTitle;
      RichTextView documentTitle = ViewBindings.findChildViewById(rootView, id);
      if (documentTitle == null) {
        break missingId;
      }

      // rate_value is checked last, so it is named only when the other four views were all found.
      id = R.id.rate_value;
      RateValueTextView rateValue = ViewBindings.findChildViewById(rootView, id);
      if (rateValue == null) {
        break missingId;
      }

      // Throws ClassCastException here if the row's root is not a ConstraintLayout.
      return new ItemProfileFeedCommentBinding((ConstraintLayout) rootView, avatar, body, date,
          documentTitle, rateValue);
    }
    // A row missing documentTitle, for example, reports a name ending in id/documentTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
