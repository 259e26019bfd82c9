/*
 * Binds the item_zero_data_next_page layout, another ZeroDataView root with no child views
 * exposed. It follows the same path as the other bindings here: inflate builds the tree, then bind
 * wraps it. Only the root is held, and getRoot returns it unchanged.
 */
package ru.pelrorex.modules.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.pelrorex.modules.core.R;
import ru.pelrorex.modules.core.ui.view.ZeroDataView;

public final class ItemZeroDataNextPageBinding implements ViewBinding {
  @NonNull
  private final ZeroDataView rootView;

  private ItemZeroDataNextPageBinding(@NonNull ZeroDataView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ZeroDataView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemZeroDataNextPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemZeroDataNextPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If parent is given, it only shapes the layout params here.
    View root = inflater.inflate(R.layout.item_zero_data_next_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemZeroDataNextPageBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A null root is rejected above. Any root that is not a ZeroDataView fails this cast with
    // ClassCastException.
    return new ItemZeroDataNextPageBinding((ZeroDataView) rootView);
  }
}
