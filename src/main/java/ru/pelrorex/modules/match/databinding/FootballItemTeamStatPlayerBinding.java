/*
 * Gives typed access to the LinearLayout root of the football_item_team_stat_player layout; no
 * child views are bound, so bind only checks for null and casts.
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

public final class FootballItemTeamStatPlayerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FootballItemTeamStatPlayerBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FootballItemTeamStatPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FootballItemTeamStatPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.football_item_team_stat_player, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it here. The
    // inflater is told not to attach, and parent only supplies layout params.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FootballItemTeamStatPlayerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException rather than the null-check message.
    return new FootballItemTeamStatPlayerBinding((LinearLayout) rootView);
  }
}
