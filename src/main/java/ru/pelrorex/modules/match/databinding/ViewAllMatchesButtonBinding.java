/*
 * Wraps the view_all_matches_button layout, whose root LinearLayout doubles as the button. Both
 * inflate overloads build the view and pass it to bind, which is also the entry point for a view
 * that already exists.
 */
package ru.pelrorex.modules.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.pelrorex.modules.match.R;

public final class ViewAllMatchesButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, because bind passes the one cast root to both constructor parameters.
   */
  @NonNull
  public final LinearLayout button;

  private ViewAllMatchesButtonBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout button) {
    this.rootView = rootView;
    this.button = button;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAllMatchesButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAllMatchesButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent while passing false lets the inflater build layout params for parent's type
    // without adding the view. Attaching happens only below, and then parent must not be null.
    View root = inflater.inflate(R.layout.view_all_matches_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAllMatchesButtonBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a LinearLayout.
    LinearLayout button = (LinearLayout) rootView;

    return new ViewAllMatchesButtonBinding((LinearLayout) rootView, button);
  }
}
