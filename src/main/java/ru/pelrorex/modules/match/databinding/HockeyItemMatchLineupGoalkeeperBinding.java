/*
 * Wraps the LinearLayout root of the hockey_item_match_lineup_goalkeeper layout, which has no
 * child views bound by ID. inflate creates the view, optionally adds it to a parent, and passes it
 * to bind, which only checks for null and casts it.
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

public final class HockeyItemMatchLineupGoalkeeperBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private HockeyItemMatchLineupGoalkeeperBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HockeyItemMatchLineupGoalkeeperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HockeyItemMatchLineupGoalkeeperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout parameters without attaching;
    // attaching is then decided by attachToParent, which needs a non-null parent.
    View root = inflater.inflate(R.layout.hockey_item_match_lineup_goalkeeper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HockeyItemMatchLineupGoalkeeperBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a LinearLayout.
    return new HockeyItemMatchLineupGoalkeeperBinding((LinearLayout) rootView);
  }
}
