/*
 * Binds the basketball MVP player row: a RelativeLayout root with a stats label, a flags
 * container, a logo image, a name and a score. inflate creates the view and passes it to bind, and
 * no binding exists until all five children are found. Lookups run in the order label_stats,
 * player_flags, player_logo, player_name, score, and the first missing one is named in a
 * NullPointerException. The fields and lookup order match ItemTeamStatsMvpPlayerBinding, but this
 * class inflates its own layout resource.
 */
package ru.pelrorex.modules.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.core.ui.view.text.RichTextView;
import ru.pelrorex.modules.match.R;

public final class ItemTeamStatsMvpBasketballPlayerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RichTextView labelStats;

  @NonNull
  public final LinearLayout playerFlags;

  @NonNull
  public final ImageView playerLogo;

  @NonNull
  public final RichTextView playerName;

  @NonNull
  public final RichTextView score;

  private ItemTeamStatsMvpBasketballPlayerBinding(@NonNull RelativeLayout rootView,
      @NonNull RichTextView labelStats, @NonNull LinearLayout playerFlags,
      @NonNull ImageView playerLogo, @NonNull RichTextView playerName,
      @NonNull RichTextView score) {
    this.rootView = rootView;
    this.labelStats = labelStats;
    this.playerFlags = playerFlags;
    this.playerLogo = playerLogo;
    this.playerName = playerName;
    this.score = score;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTeamStatsMvpBasketballPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTeamStatsMvpBasketballPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated detached, so its layout params come from parent. It is added below only
    // when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_team_stats_mvp_basketball_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeamStatsMvpBasketballPlayerBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.label_stats;
      RichTextView labelStats = ViewBindings.findChildViewById(rootView, id);
      if (labelStats == null) {
        break missingId;
      }

      id = R.id.player_flags;
      // Each lookup is typed by its assignment target, so a child with the right id but a
      // different view class fails at this assignment with ClassCastException instead of reaching
      // the null check.
      LinearLayout playerFlags = ViewBindings.findChildViewById(rootView, id);
      if (playerFlags == null) {
        break missingId;
      }

      id = R.id.player_logo;
      ImageView playerLogo = ViewBindings.findChildViewById(rootView, id);
      if (playerLogo == null) {
        break missingId;
      }

      id = R.id.player_name;
      RichTextView playerName = ViewBindings.findChildViewById(rootView, id);
      if (playerName == null) {
        break missingId;
      }

      id = R.id.score;
      RichTextView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      // Built only after all five children are found; the cast assumes the layout root is a
      // RelativeLayout.
      return new ItemTeamStatsMvpBasketballPlayerBinding((RelativeLayout) rootView, labelStats,
          playerFlags, playerLogo, playerName, score);
    }
    // For example, a layout lacking player_logo leaves id = R.id.player_logo here, and player_name
    // and score are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
