/*
 * Binds the include_item_tournament_stat_player layout to five typed child views (a LinearLayout,
 * an ImageView and three TextViews) under a RelativeLayout root. Unlike the bindings whose inflate
 * writes into a parent, inflate here creates a standalone root, adds it to a parent only when
 * asked, and binds that root. bind runs the five lookups in a fixed order and stops at the first
 * missing id, so only that id is reported.
 */
package ru.pelrorex.modules.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.match.R;

public final class IncludeItemTournamentStatPlayerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout playerFlags;

  @NonNull
  public final ImageView playerLogo;

  @NonNull
  public final TextView playerName;

  @NonNull
  public final TextView playerNumber;

  @NonNull
  public final TextView playerTeam;

  private IncludeItemTournamentStatPlayerBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout playerFlags, @NonNull ImageView playerLogo,
      @NonNull TextView playerName, @NonNull TextView playerNumber,
      @NonNull TextView playerTeam) {
    this.rootView = rootView;
    this.playerFlags = playerFlags;
    this.playerLogo = playerLogo;
    this.playerName = playerName;
    this.playerNumber = playerNumber;
    this.playerTeam = playerTeam;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeItemTournamentStatPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes are not resolved against any container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeItemTournamentStatPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params for parent's
    // type while still returning the new root rather than parent.
    View root = inflater.inflate(R.layout.include_item_tournament_stat_player, parent, false);
    if (attachToParent) {
      // Adding the view after inflation keeps root as the inflated view, so bind receives it
      // rather than parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeItemTournamentStatPlayerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.player_flags;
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
      TextView playerName = ViewBindings.findChildViewById(rootView, id);
      if (playerName == null) {
        break missingId;
      }

      id = R.id.player_number;
      TextView playerNumber = ViewBindings.findChildViewById(rootView, id);
      if (playerNumber == null) {
        break missingId;
      }

      id = R.id.player_team;
      TextView playerTeam = ViewBindings.findChildViewById(rootView, id);
      if (playerTeam == null) {
        break missingId;
      }

      // The cast requires the bound view to be a RelativeLayout; any other root type throws
      // ClassCastException, including when bind is called directly.
      return new IncludeItemTournamentStatPlayerBinding((RelativeLayout) rootView, playerFlags,
          playerLogo, playerName, playerNumber, playerTeam);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
