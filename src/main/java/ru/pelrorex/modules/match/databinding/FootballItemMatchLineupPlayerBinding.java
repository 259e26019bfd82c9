/*
 * Wraps a LinearLayout inflated from football_item_match_lineup_player and exposes only that root,
 * since the class holds no child view fields. Both inflate overloads end in bind, which is the one
 * path that creates an instance.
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

public final class FootballItemMatchLineupPlayerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FootballItemMatchLineupPlayerBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FootballItemMatchLineupPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FootballItemMatchLineupPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params from it, but attaching waits for the
    // flag. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.football_item_match_lineup_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FootballItemMatchLineupPlayerBinding bind(@NonNull View rootView) {
    // This check guards the one argument, since no child lookups run here that would otherwise
    // surface a bad root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the root to be a LinearLayout; any other view type throws
    // ClassCastException.
    return new FootballItemMatchLineupPlayerBinding((LinearLayout) rootView);
  }
}
