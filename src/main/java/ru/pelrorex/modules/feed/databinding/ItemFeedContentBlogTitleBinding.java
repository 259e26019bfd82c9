/*
 * Wraps the item_feed_content_blog_title layout, whose whole content is one SizeableTextView root,
 * so there are no child lookups. Either inflate overload inflates the layout, optionally adds it
 * to the parent, and hands it to bind. bind null-checks the root and casts it to SizeableTextView.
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

public final class ItemFeedContentBlogTitleBinding implements ViewBinding {
  @NonNull
  private final SizeableTextView rootView;

  private ItemFeedContentBlogTitleBinding(@NonNull SizeableTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public SizeableTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedContentBlogTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedContentBlogTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the returned view is the text root, not the
    // parent. A true attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_feed_content_blog_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedContentBlogTitleBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a SizeableTextView throws ClassCastException here.
    return new ItemFeedContentBlogTitleBinding((SizeableTextView) rootView);
  }
}
