/*
 * Wraps the item_feed_content_published_by layout, a single SizeableTextView root with nothing
 * below it to look up. Both inflate overloads end in bind. bind rejects a null root with
 * NullPointerException and casts it, and the holder then returns it from getRoot with that type.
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

public final class ItemFeedContentPublishedByBinding implements ViewBinding {
  @NonNull
  private final SizeableTextView rootView;

  private ItemFeedContentPublishedByBinding(@NonNull SizeableTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public SizeableTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedContentPublishedByBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedContentPublishedByBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the item root is what gets bound. The parent, if given,
    // only supplies layout params, and addView does the attaching.
    View root = inflater.inflate(R.layout.item_feed_content_published_by, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedContentPublishedByBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any class other than SizeableTextView fails this cast with ClassCastException.
    return new ItemFeedContentPublishedByBinding((SizeableTextView) rootView);
  }
}
