/*
 * Binds the item_tournament_row_compact layout, wrapping only its LinearLayout root because no
 * child views are captured.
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

public final class ItemTournamentRowCompactBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemTournamentRowCompactBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTournamentRowCompactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTournamentRowCompactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Nothing is attached by the inflater. addView below attaches the root when requested and then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_tournament_row_compact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTournamentRowCompactBinding bind(@NonNull View rootView) {
    // This check is the only validation bind performs, since a cast of null would pass and store a
    // null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than LinearLayout makes this cast throw ClassCastException.
    return new ItemTournamentRowCompactBinding((LinearLayout) rootView);
  }
}
