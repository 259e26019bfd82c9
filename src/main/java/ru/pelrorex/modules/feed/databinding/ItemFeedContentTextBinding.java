/*
 * Wraps the item_feed_content_text layout, whose root is a plain platform TextView with no
 * children bound by id. Both inflate overloads end in bind, which null-checks the root and casts
 * it. getRoot returns the root with that type.
 */
package ru.pelrorex.modules.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.pelrorex.modules.feed.R;

public final class ItemFeedContentTextBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemFeedContentTextBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedContentTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedContentTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the TextView root. The optional
    // parent only shapes its layout params, and addView attaches it.
    View root = inflater.inflate(R.layout.item_feed_content_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedContentTextBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView, or a subclass of one, throws ClassCastException here.
    return new ItemFeedContentTextBinding((TextView) rootView);
  }
}
