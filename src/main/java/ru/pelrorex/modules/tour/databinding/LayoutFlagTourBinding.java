/*
 * Wraps the root of the layout_flag_tour layout, which exposes no child views, so the binding
 * holds only the root and returns it from getRoot. Both inflate overloads inflate without
 * attaching, optionally add the view to the parent, and pass the result to bind.
 */
package ru.pelrorex.modules.tour.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.pelrorex.modules.tour.R;

public final class LayoutFlagTourBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private LayoutFlagTourBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFlagTourBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFlagTourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_flag_tour, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFlagTourBinding bind(@NonNull View rootView) {
    // The root is kept as a plain View with no cast, so any view type is accepted; only null is
    // rejected, with the parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutFlagTourBinding(rootView);
  }
}
