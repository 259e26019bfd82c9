/*
 * Wraps a layout whose root is itself a single TextView, so there are no child lookups: inflate
 * creates the view and bind only casts it.
 */
package ru.pelrorex.modules.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.pelrorex.modules.match.R;

public final class ItemTeamStatsHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemTeamStatsHeaderBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTeamStatsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTeamStatsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added afterwards only when attachToParent is true; a null
    // parent works only when it is false.
    View root = inflater.inflate(R.layout.item_team_stats_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeamStatsHeaderBinding bind(@NonNull View rootView) {
    // With no child lookups, nothing else dereferences rootView, so without this check a null root
    // would pass the cast and be stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a TextView.
    return new ItemTeamStatsHeaderBinding((TextView) rootView);
  }
}
