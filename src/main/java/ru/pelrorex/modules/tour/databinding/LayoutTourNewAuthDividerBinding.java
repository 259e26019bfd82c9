/*
 * Binds the layout_tour_new_auth_divider layout, whose only bound view is its LinearLayout root.
 * inflate builds the view without attaching it, adds it to the parent only when asked, and hands
 * it to bind, which checks for null and casts the root.
 */
package ru.pelrorex.modules.tour.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.pelrorex.modules.tour.R;

public final class LayoutTourNewAuthDividerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutTourNewAuthDividerBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTourNewAuthDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTourNewAuthDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; when it is true the parent must be non-null,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.layout_tour_new_auth_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTourNewAuthDividerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Unlike the flag binding, the root is cast here, so a root that is not a LinearLayout throws
    // ClassCastException.
    return new LayoutTourNewAuthDividerBinding((LinearLayout) rootView);
  }
}
