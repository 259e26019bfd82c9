/*
 * Binds the item_zero_data layout, whose root is a ZeroDataView with no child views exposed.
 * inflate creates the tree and hands it to bind, which only checks and casts the root; getRoot
 * returns that same view.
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

public final class ItemZeroDataBinding implements ViewBinding {
  @NonNull
  private final ZeroDataView rootView;

  private ItemZeroDataBinding(@NonNull ZeroDataView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ZeroDataView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemZeroDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemZeroDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view. When attachToParent is true it is added afterwards,
    // which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_zero_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemZeroDataBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemZeroDataBinding((ZeroDataView) rootView);
  }
}
