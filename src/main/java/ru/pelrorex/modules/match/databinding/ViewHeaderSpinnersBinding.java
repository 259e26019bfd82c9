/*
 * Wraps the view_header_spinners layout, a LinearLayout root holding two AppCompatSpinner
 * children. bind finds both under the root in order and throws naming the first one missing. The
 * inflate overloads build the layout and delegate to bind.
 */
package ru.pelrorex.modules.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.match.R;

public final class ViewHeaderSpinnersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by R.id.spinner0 under the root and checked first.
   */
  @NonNull
  public final AppCompatSpinner spinner0;

  @NonNull
  public final AppCompatSpinner spinner1;

  private ViewHeaderSpinnersBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatSpinner spinner0, @NonNull AppCompatSpinner spinner1) {
    this.rootView = rootView;
    this.spinner0 = spinner0;
    this.spinner1 = spinner1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHeaderSpinnersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHeaderSpinnersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params that match parent
    // without adding it. attachToParent then decides whether to add it, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.view_header_spinners, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHeaderSpinnersBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.spinner0;
      AppCompatSpinner spinner0 = ViewBindings.findChildViewById(rootView, id);
      if (spinner0 == null) {
        break missingId;
      }

      // Reached only when spinner0 exists, so if both spinners are missing the exception names
      // spinner0, not spinner1.
      id = R.id.spinner1;
      AppCompatSpinner spinner1 = ViewBindings.findChildViewById(rootView, id);
      if (spinner1 == null) {
        break missingId;
      }

      // The root is cast only after both children are found; a root that is not a LinearLayout
      // then fails with ClassCastException.
      return new ViewHeaderSpinnersBinding((LinearLayout) rootView, spinner0, spinner1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
