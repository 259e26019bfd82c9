/*
 * Wraps item_match_stats, whose root is a MatchStatView with no child fields. inflate creates it
 * and optionally attaches it. bind null-checks and casts the root, which getRoot then returns with
 * that type.
 */
package ru.pelrorex.modules.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.legacy.ui.view.match.MatchStatView;

public final class ItemMatchStatsBinding implements ViewBinding {
  @NonNull
  private final MatchStatView rootView;

  private ItemMatchStatsBinding(@NonNull MatchStatView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MatchStatView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMatchStatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMatchStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root, not parent.
    View root = inflater.inflate(R.layout.item_match_stats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMatchStatsBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a MatchStatView.
    return new ItemMatchStatsBinding((MatchStatView) rootView);
  }
}
