/*
 * Wraps the item_feed_content_title layout, whose root is itself a SizeableTextView with no named
 * children, so the binding holds just that one view; inflate creates it and bind wraps an existing
 * one.
 */
package ru.pelrorex.modules.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.pelrorex.modules.core.ui.view.text.SizeableTextView;
import ru.pelrorex.modules.feed.R;

public final class ItemFeedContentTitleBinding implements ViewBinding {
  @NonNull
  private final SizeableTextView rootView;

  private ItemFeedContentTitleBinding(@NonNull SizeableTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public SizeableTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedContentTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedContentTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_feed_content_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedContentTitleBinding bind(@NonNull View rootView) {
    // With no children to look up, this null check and the cast below are the only validation; a
    // root of another type fails with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemFeedContentTitleBinding((SizeableTextView) rootView);
  }
}
