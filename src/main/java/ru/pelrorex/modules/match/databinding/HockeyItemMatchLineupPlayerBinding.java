/*
 * Wraps the LinearLayout root of the hockey_item_match_lineup_player layout without binding any
 * children. The one-argument inflate delegates with a null parent and no attachment; the
 * three-argument form inflates, adds the view to parent when asked, and then calls bind, which
 * rejects null and casts the root.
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

public final class HockeyItemMatchLineupPlayerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private HockeyItemMatchLineupPlayerBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HockeyItemMatchLineupPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HockeyItemMatchLineupPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout parameters and the view is added afterwards, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.hockey_item_match_lineup_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HockeyItemMatchLineupPlayerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new HockeyItemMatchLineupPlayerBinding((LinearLayout) rootView);
  }
}
