/*
 * Gives typed access to the root LinearLayout of the header utility layout. Callers either inflate
 * the layout, optionally adding it to a parent, or bind a view they already have.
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

public final class HockeyItemTournamentStatHeaderUtilityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private HockeyItemTournamentStatHeaderUtilityBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HockeyItemTournamentStatHeaderUtilityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Detached inflation with no parent, so the caller must add the root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HockeyItemTournamentStatHeaderUtilityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, and the optional addView below does the attaching, so the root
    // is added at most once.
    View root = inflater.inflate(R.layout.hockey_item_tournament_stat_header_utility, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HockeyItemTournamentStatHeaderUtilityBinding bind(@NonNull View rootView) {
    // Rejects null before the cast so the failure names rootView instead of surfacing later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Requires the view to be a LinearLayout, or the cast throws.
    return new HockeyItemTournamentStatHeaderUtilityBinding((LinearLayout) rootView);
  }
}
