/*
 * Binds item_empty_data, a FrameLayout holding one ZeroNotificationView, to a typed field. inflate
 * loads it unattached, optionally adds it to the parent, and calls bind. bind looks up that one
 * child and throws naming its id if it is absent.
 */
package ru.pelrorex.modules.notifications.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.notifications.R;
import ru.pelrorex.modules.notifications.presentation.views.ZeroNotificationView;

public final class ItemEmptyDataBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ZeroNotificationView emptyData;

  private ItemEmptyDataBinding(@NonNull FrameLayout rootView,
      @NonNull ZeroNotificationView emptyData) {
    this.rootView = rootView;
    this.emptyData = emptyData;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmptyDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmptyDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation returns the layout root itself, which bind casts to FrameLayout.
    View root = inflater.inflate(R.layout.item_empty_data, parent, false);
    if (attachToParent) {
      // parent must be non-null when attaching.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmptyDataBinding bind(@NonNull View rootView) {
    // With a single child there is no labeled block, so the missing-view error is thrown inline.
    int id = R.id.empty_data;
    ZeroNotificationView emptyData = ViewBindings.findChildViewById(rootView, id);
    if (emptyData == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // Throws ClassCastException if the root is not a FrameLayout.
    return new ItemEmptyDataBinding((FrameLayout) rootView, emptyData);
  }
}
