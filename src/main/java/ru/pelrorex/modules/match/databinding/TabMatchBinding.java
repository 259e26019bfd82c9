/*
 * Holds a single tab layout whose root is a custom MatchTab view, with no child views looked up.
 * inflate loads the layout and passes the root to bind, which checks it for null and casts it.
 */
package ru.pelrorex.modules.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.legacy.ui.view.MatchTab;

public final class TabMatchBinding implements ViewBinding {
  @NonNull
  private final MatchTab rootView;

  private TabMatchBinding(@NonNull MatchTab rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MatchTab getRoot() {
    return rootView;
  }

  @NonNull
  public static TabMatchBinding inflate(@NonNull LayoutInflater inflater) {
    // The tab is returned detached, and no parent affects its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, attaching happens in addView, which needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.tab_match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabMatchBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a MatchTab, and any other view type throws ClassCastException.
    return new TabMatchBinding((MatchTab) rootView);
  }
}
