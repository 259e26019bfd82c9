/*
 * Wraps the item_games_score layout, whose ShadowGroup root must contain a LegacyScoreView with id
 * score; the inflate overloads build the tree and bind checks that single child before
 * constructing the holder.
 */
package ru.pelrorex.modules.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.legacy.ui.view.LegacyScoreView;
import ru.pelrorex.modules.match.legacy.ui.view.ShadowGroup;

public final class ItemGamesScoreBinding implements ViewBinding {
  @NonNull
  private final ShadowGroup rootView;

  @NonNull
  public final LegacyScoreView score;

  private ItemGamesScoreBinding(@NonNull ShadowGroup rootView, @NonNull LegacyScoreView score) {
    this.rootView = rootView;
    this.score = score;
  }

  @Override
  @NonNull
  public ShadowGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGamesScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGamesScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the ShadowGroup root itself is returned; attachToParent true
    // adds it by hand and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_games_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGamesScoreBinding bind(@NonNull View rootView) {
    // With only one view to check, the miss is handled inline without a labeled block, and the
    // exception names the score id through getResourceName.
    int id = R.id.score;
    LegacyScoreView score = ViewBindings.findChildViewById(rootView, id);
    if (score == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Throws ClassCastException if the passed root is not a ShadowGroup, even when score was
    // found.
    return new ItemGamesScoreBinding((ShadowGroup) rootView, score);
  }
}
