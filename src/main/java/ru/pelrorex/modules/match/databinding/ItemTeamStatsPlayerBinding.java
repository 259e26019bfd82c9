/*
 * Binds the shared player block, which holds a flags container, a name and a number. The
 * goalkeeper and hockey player bindings bind it as a nested child, so a failure here surfaces
 * through their bind calls as well as through direct inflate. bind finds player_flags, player_name
 * and player_number in that order and throws a NullPointerException naming the first one absent.
 */
package ru.pelrorex.modules.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.core.ui.view.text.RichTextView;
import ru.pelrorex.modules.match.R;

public final class ItemTeamStatsPlayerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout playerFlags;

  @NonNull
  public final RichTextView playerName;

  @NonNull
  public final RichTextView playerNumber;

  private ItemTeamStatsPlayerBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout playerFlags, @NonNull RichTextView playerName,
      @NonNull RichTextView playerNumber) {
    this.rootView = rootView;
    this.playerFlags = playerFlags;
    this.playerName = playerName;
    this.playerNumber = playerNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTeamStatsPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTeamStatsPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params here. Attachment happens below when requested, and then
    // parent must be non-null.
    View root = inflater.inflate(R.layout.item_team_stats_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // When this binding is built from a parent row instead, only bind runs, on the view found
    // under that row's player id.
    return bind(root);
  }

  @NonNull
  public static ItemTeamStatsPlayerBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.player_flags;
      LinearLayout playerFlags = ViewBindings.findChildViewById(rootView, id);
      if (playerFlags == null) {
        break missingId;
      }

      id = R.id.player_name;
      RichTextView playerName = ViewBindings.findChildViewById(rootView, id);
      if (playerName == null) {
        break missingId;
      }

      id = R.id.player_number;
      RichTextView playerNumber = ViewBindings.findChildViewById(rootView, id);
      if (playerNumber == null) {
        break missingId;
      }

      // The cast requires this block's root to be a RelativeLayout. When nested, that root is the
      // parent row's player child.
      return new ItemTeamStatsPlayerBinding((RelativeLayout) rootView, playerFlags, playerName,
          playerNumber);
    }
    // For example, with only player_number absent, id is R.id.player_number after the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
