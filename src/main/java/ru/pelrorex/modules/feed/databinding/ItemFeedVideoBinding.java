/*
 * Binds the item_feed_video layout: a LinearLayout root with a thumbnail ImageView and a footer
 * child that is itself bound as an ItemNewsBinding. bind finds each child by id in turn and
 * returns the binding once both resolve, or throws naming the missing id.
 */
package ru.pelrorex.modules.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.feed.R;

public final class ItemFeedVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ItemNewsBinding footer;

  @NonNull
  public final ImageView thumbnail;

  private ItemFeedVideoBinding(@NonNull LinearLayout rootView, @NonNull ItemNewsBinding footer,
      @NonNull ImageView thumbnail) {
    this.rootView = rootView;
    this.footer = footer;
    this.thumbnail = thumbnail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_feed_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.footer;
      // footer is fetched as a plain View because its typed wrapper comes from
      // ItemNewsBinding.bind on the next line, not from this lookup.
      View footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }
      // The nested binding is built before thumbnail is looked up, so it runs even when thumbnail
      // later turns out to be missing.
      ItemNewsBinding binding_footer = ItemNewsBinding.bind(footer);

      id = R.id.thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      return new ItemFeedVideoBinding((LinearLayout) rootView, binding_footer, thumbnail);
    }
    // id still holds the last id tried, footer or thumbnail, so the message names whichever lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
