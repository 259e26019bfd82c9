/*
 * Wraps the item_feed_content_source layout, whose root is one SizeableTextView and has no bound
 * children. Both inflate overloads end in bind, which null-checks and casts that root. getRoot
 * returns it already typed as SizeableTextView.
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

public final class ItemFeedContentSourceBinding implements ViewBinding {
  @NonNull
  private final SizeableTextView rootView;

  private ItemFeedContentSourceBinding(@NonNull SizeableTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public SizeableTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedContentSourceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedContentSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so bind gets the text root rather than the parent. Attaching
    // happens through addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_feed_content_source, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedContentSourceBinding bind(@NonNull View rootView) {
    // Rejects null before the cast. A non-null root of another class throws ClassCastException on
    // the cast below instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemFeedContentSourceBinding((SizeableTextView) rootView);
  }
}
