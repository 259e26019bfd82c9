/*
 * Wraps the LinearLayout root of football_item_team_stat_goalkeeper and holds no child references,
 * so getRoot is the only view it exposes. Instances are made only by bind, either directly or
 * after one of the inflate overloads.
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

public final class FootballItemTeamStatGoalkeeperBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FootballItemTeamStatGoalkeeperBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FootballItemTeamStatGoalkeeperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FootballItemTeamStatGoalkeeperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while the view stays detached. addView attaches it only
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.football_item_team_stat_goalkeeper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FootballItemTeamStatGoalkeeperBinding bind(@NonNull View rootView) {
    // With no child lookups here, an explicit check is the only thing standing between a null root
    // and a stored null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException here.
    return new FootballItemTeamStatGoalkeeperBinding((LinearLayout) rootView);
  }
}
