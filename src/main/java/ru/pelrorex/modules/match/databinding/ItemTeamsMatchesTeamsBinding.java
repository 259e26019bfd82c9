/*
 * Holds typed references to the RelativeLayout root of the item_teams_matches_teams layout, a
 * Space anchor, and two NewTeamView children for the home and guest sides. The inflate overloads
 * create the view tree and delegate to bind, which checks all three children before building the
 * holder.
 */
package ru.pelrorex.modules.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.legacy.ui.view.NewTeamView;

public final class ItemTeamsMatchesTeamsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Space anchorCenter;

  @NonNull
  public final NewTeamView guestTeam;

  @NonNull
  public final NewTeamView homeTeam;

  private ItemTeamsMatchesTeamsBinding(@NonNull RelativeLayout rootView,
      @NonNull Space anchorCenter, @NonNull NewTeamView guestTeam, @NonNull NewTeamView homeTeam) {
    this.rootView = rootView;
    this.anchorCenter = anchorCenter;
    this.guestTeam = guestTeam;
    this.homeTeam = homeTeam;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTeamsMatchesTeamsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTeamsMatchesTeamsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The root joins the parent solely through the
    // addView call when attachToParent is true, and that call then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_teams_matches_teams, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeamsMatchesTeamsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // On any null lookup, control leaves the block with id naming that view. Views are checked in
    // the order anchor, guest, home, so a layout missing both team views reports guest_team.
    missingId: {
      id = R.id.anchor_center;
      Space anchorCenter = ViewBindings.findChildViewById(rootView, id);
      if (anchorCenter == null) {
        break missingId;
      }

      id = R.id.guest_team;
      NewTeamView guestTeam = ViewBindings.findChildViewById(rootView, id);
      if (guestTeam == null) {
        break missingId;
      }

      id = R.id.home_team;
      NewTeamView homeTeam = ViewBindings.findChildViewById(rootView, id);
      if (homeTeam == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, since it is cast without a type check.
      return new ItemTeamsMatchesTeamsBinding((RelativeLayout) rootView, anchorCenter, guestTeam,
          homeTeam);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
