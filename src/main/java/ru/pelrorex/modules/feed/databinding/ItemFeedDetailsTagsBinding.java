/*
 * Wraps the item_feed_details_tags layout, whose root is a FlowLayout from the com.nex3z
 * flowlayout library and the only view held; no children are bound by id, so the binding exposes
 * just that root.
 */
package ru.pelrorex.modules.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nex3z.flowlayout.FlowLayout;

import ru.pelrorex.modules.feed.R;

public final class ItemFeedDetailsTagsBinding implements ViewBinding {
  @NonNull
  private final FlowLayout rootView;

  private ItemFeedDetailsTagsBinding(@NonNull FlowLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FlowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedDetailsTagsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedDetailsTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that addView below is the single place the root joins the
    // parent.
    View root = inflater.inflate(R.layout.item_feed_details_tags, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedDetailsTagsBinding bind(@NonNull View rootView) {
    // No id lookups are needed; the cast below fails with ClassCastException if the view is not a
    // FlowLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemFeedDetailsTagsBinding((FlowLayout) rootView);
  }
}
