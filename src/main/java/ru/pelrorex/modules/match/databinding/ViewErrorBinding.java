/*
 * Wraps the view_error layout, whose root is a StubView that is also exposed as errorView. The
 * inflate overloads build the layout and hand the result to bind, which casts the root.
 */
package ru.pelrorex.modules.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.legacy.ui.view.StubView;

public final class ViewErrorBinding implements ViewBinding {
  @NonNull
  private final StubView rootView;

  /**
   * Same object as rootView; no child lookup is done.
   */
  @NonNull
  public final StubView errorView;

  private ViewErrorBinding(@NonNull StubView rootView, @NonNull StubView errorView) {
    this.rootView = rootView;
    this.errorView = errorView;
  }

  @Override
  @NonNull
  public StubView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. The view is added to it below only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewErrorBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a StubView.
    StubView errorView = (StubView) rootView;

    return new ViewErrorBinding((StubView) rootView, errorView);
  }
}
