/*
 * Wraps the item_progress layout, whose root is itself a ProgressView, in a binding with no child
 * references. Bind only checks the view for null and casts it.
 */
package ru.pelrorex.modules.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.pelrorex.modules.core.ui.view.ProgressView;
import ru.pelrorex.modules.match.R;

public final class ItemProgressBinding implements ViewBinding {
  @NonNull
  private final ProgressView rootView;

  private ItemProgressBinding(@NonNull ProgressView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ProgressView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProgressBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      // This check is needed because casting null does not throw. Without it, a null view would
      // pass the cast and be stored as the root.
      throw new NullPointerException("rootView");
    }

    // A root of any type other than ProgressView throws ClassCastException here.
    return new ItemProgressBinding((ProgressView) rootView);
  }
}
