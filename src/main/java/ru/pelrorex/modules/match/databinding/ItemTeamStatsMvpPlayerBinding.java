/*
 * Binds the generic MVP player row: a stats label, a flags container, a logo, a name and a score
 * under a RelativeLayout root. The one-argument inflate delegates with no parent. The
 * three-argument form inflates, optionally attaches, then calls bind. bind resolves the five
 * children one by one and builds the binding only when every lookup succeeds; otherwise it throws
 * with the first missing id.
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

public final class ItemTeamStatsMvpPlayerBinding implements ViewBinding {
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

  private ItemTeamStatsMvpPlayerBinding(@NonNull RelativeLayout rootView,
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
  public static ItemTeamStatsMvpPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTeamStatsMvpPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater size the root from parent's layout params
    // without adding it. The addView below does the attaching and needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_team_stats_mvp_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeamStatsMvpPlayerBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      // Lookup order decides which id is reported when several are missing: label_stats is checked
      // first and score last.
      id = R.id.label_stats;
      RichTextView labelStats = ViewBindings.findChildViewById(rootView, id);
      if (labelStats == null) {
        break missingId;
      }

      id = R.id.player_flags;
      LinearLayout playerFlags = ViewBindings.findChildViewById(rootView, id);
      if (playerFlags == null) {
        break missingId;
      }

      id = R.id.player_logo;
      // This field is an ImageView, unlike the RichTextView fields; a child with this id but a
      // different class fails at this assignment with ClassCastException.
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

      return new ItemTeamStatsMvpPlayerBinding((RelativeLayout) rootView, labelStats, playerFlags,
          playerLogo, playerName, score);
    }
    // For example, if label_stats and player_flags exist but player_logo does not, the break
    // leaves id = R.id.player_logo, and that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
