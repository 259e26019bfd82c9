/*
 * Holds the hockey player stats layout and exposes just its LinearLayout root, since bind looks up
 * no child views. inflate loads the layout and attaches it on request, then passes the root to
 * bind to be checked and cast.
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

public final class LegacyHockeyItemPlayerStatsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LegacyHockeyItemPlayerStatsBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LegacyHockeyItemPlayerStatsBinding inflate(@NonNull LayoutInflater inflater) {
    // The view comes back detached, and its layout params do not depend on any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LegacyHockeyItemPlayerStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps attaching in the addView branch below, so attachToParent true with
    // a null parent fails there.
    View root = inflater.inflate(R.layout.legacy_hockey_item_player_stats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LegacyHockeyItemPlayerStatsBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires a LinearLayout root, and any other view type throws ClassCastException.
    return new LegacyHockeyItemPlayerStatsBinding((LinearLayout) rootView);
  }
}
