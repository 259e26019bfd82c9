/*
 * Binds the item_feed_details_tag layout, a ConstraintLayout holding an ImageView and a
 * SizeableTextView, to typed fields. inflate creates the view tree and passes its root to bind,
 * which resolves both children by id and returns the binding only when both are present.
 */
package ru.pelrorex.modules.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.core.ui.view.text.SizeableTextView;
import ru.pelrorex.modules.feed.R;

public final class ItemFeedDetailsTagBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView tagImage;

  @NonNull
  public final SizeableTextView tagName;

  private ItemFeedDetailsTagBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView tagImage,
      @NonNull SizeableTextView tagName) {
    this.rootView = rootView;
    this.tagImage = tagImage;
    this.tagName = tagName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedDetailsTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedDetailsTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching while the parent still supplies layout
    // params; the explicit addView afterwards does the attaching when requested.
    View root = inflater.inflate(R.layout.item_feed_details_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedDetailsTagBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order, tagImage then tagName; if both are missing the exception names
      // tagImage, because the block breaks at the first miss.
      id = R.id.tagImage;
      ImageView tagImage = ViewBindings.findChildViewById(rootView, id);
      if (tagImage == null) {
        break missingId;
      }

      id = R.id.tagName;
      SizeableTextView tagName = ViewBindings.findChildViewById(rootView, id);
      if (tagName == null) {
        break missingId;
      }

      return new ItemFeedDetailsTagBinding((ConstraintLayout) rootView, tagImage, tagName);
    }
    // Reached only through a break, so id is the resource id whose lookup returned null;
    // getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
