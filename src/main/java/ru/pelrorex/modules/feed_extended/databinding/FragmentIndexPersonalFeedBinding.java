/*
 * Holds the inflated fragment_index_personal_feed layout and exposes only its root, which must be
 * a LinearLayout. inflate builds the view tree and passes it to bind. bind checks for null and
 * casts the view to LinearLayout.
 */
package ru.pelrorex.modules.feed_extended.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.pelrorex.modules.feed_extended.R;

public final class FragmentIndexPersonalFeedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FragmentIndexPersonalFeedBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no parent layout params and stays detached.
   */
  @NonNull
  public static FragmentIndexPersonalFeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIndexPersonalFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and attaches afterwards, so the binding's root is the inflated
    // layout, not the parent.
    View root = inflater.inflate(R.layout.fragment_index_personal_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIndexPersonalFeedBinding bind(@NonNull View rootView) {
    // A non-LinearLayout root passes this check and then fails with a ClassCastException at the
    // cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentIndexPersonalFeedBinding((LinearLayout) rootView);
  }
}
