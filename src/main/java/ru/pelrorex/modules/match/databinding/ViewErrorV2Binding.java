/*
 * Follows the same pattern as the view_error binding but for the view_error_v2 layout. The root
 * StubView is exposed as errorView, and both inflate overloads end in bind.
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

public final class ViewErrorV2Binding implements ViewBinding {
  @NonNull
  private final StubView rootView;

  /**
   * Alias of rootView, set from the same cast in bind.
   */
  @NonNull
  public final StubView errorView;

  private ViewErrorV2Binding(@NonNull StubView rootView, @NonNull StubView errorView) {
    this.rootView = rootView;
    this.errorView = errorView;
  }

  @Override
  @NonNull
  public StubView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewErrorV2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent type to build layout params for, so the root
    // comes back without them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewErrorV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_error_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewErrorV2Binding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a StubView fails here with ClassCastException.
    StubView errorView = (StubView) rootView;

    return new ViewErrorV2Binding((StubView) rootView, errorView);
  }
}
