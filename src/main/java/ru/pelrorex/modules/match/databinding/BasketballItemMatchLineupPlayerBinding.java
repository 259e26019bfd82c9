/*
 * Wraps the basketball_item_match_lineup_player layout, exposing only its LinearLayout root with
 * no named child views. inflate builds the tree, attaching it to the parent only on request, and
 * bind validates and casts the root.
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

@SuppressWarnings("unused")
public final class BasketballItemMatchLineupPlayerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private BasketballItemMatchLineupPlayerBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BasketballItemMatchLineupPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BasketballItemMatchLineupPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind gets this layout's root; addView below does the attaching.
    View root = inflater.inflate(R.layout.basketball_item_match_lineup_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BasketballItemMatchLineupPlayerBinding bind(@NonNull View rootView) {
    // No child lookups are needed, so rejecting null is the only check; a root of any type other
    // than LinearLayout fails at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new BasketballItemMatchLineupPlayerBinding((LinearLayout) rootView);
  }
}
