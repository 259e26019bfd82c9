/*
 * Binds a layout whose root is itself a StatusView, so bind does no child lookup. It casts the
 * given view and stores it both as the root and as status.
 */
package ru.pelrorex.modules.statuses.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.pelrorex.modules.statuses.R;
import ru.pelrorex.modules.statuses.ui.views.StatusView;

public final class ItemStatusContentBinding implements ViewBinding {
  @NonNull
  private final StatusView rootView;

  @NonNull
  public final StatusView status;

  private ItemStatusContentBinding(@NonNull StatusView rootView, @NonNull StatusView status) {
    this.rootView = rootView;
    this.status = status;
  }

  @Override
  @NonNull
  public StatusView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStatusContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStatusContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_status_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStatusContentBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so this guard is what stops a null root from being stored in
    // both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // status and the root are one object. A root of any other type throws ClassCastException here.
    StatusView statusView = (StatusView) rootView;

    return new ItemStatusContentBinding((StatusView) rootView, statusView);
  }
}
