/*
 * Wraps the item_personal_search_zero_data layout, whose FrameLayout root is the only view it
 * holds, in a ViewBinding. Callers either inflate the layout through one of the two inflate
 * overloads, which both end in bind, or pass an existing view to bind directly. The binding then
 * only hands back that root.
 */
package ru.pelrorex.modules.feed_extended.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.pelrorex.modules.feed_extended.R;

public final class ItemPersonalSearchZeroDataBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ItemPersonalSearchZeroDataBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPersonalSearchZeroDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPersonalSearchZeroDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with attachToParent false even when a parent is given, so the parent
    // still supplies layout params; it is added by hand below only when asked.
    View root = inflater.inflate(R.layout.item_personal_search_zero_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPersonalSearchZeroDataBinding bind(@NonNull View rootView) {
    // A null root is rejected here with a NullPointerException naming the argument, and a root
    // that is not a FrameLayout fails at the cast below with a ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemPersonalSearchZeroDataBinding((FrameLayout) rootView);
  }
}
