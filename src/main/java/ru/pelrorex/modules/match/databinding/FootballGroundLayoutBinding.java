/*
 * Binds the views of the football ground layout: a LinearLayout with its HorizontalScrollView for
 * each of the home and guest reserve player rows, plus one MatchSetUpLayout. inflate attaches the
 * layout's views to a caller's parent and then binds that parent; bind also works on its own with
 * an inflated view. bind looks up the five views in a fixed order, guest before home, and builds
 * the holder only when all five are found; otherwise it throws and names the first missing id.
 */
package ru.pelrorex.modules.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.legacy.ui.view.match.MatchSetUpLayout;

public final class FootballGroundLayoutBinding implements ViewBinding {
  /**
   * The view bind searched; after inflate it is the caller's parent, not a new view.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout groundReservePlayersGuest;

  @NonNull
  public final HorizontalScrollView groundReservePlayersGuestScrollView;

  @NonNull
  public final LinearLayout groundReservePlayersHome;

  @NonNull
  public final HorizontalScrollView groundReservePlayersHomeScrollView;

  @NonNull
  public final MatchSetUpLayout matchSetUpLayout;

  /**
   * Private; bind only calls it once all five lookups have succeeded, so no field is null.
   */
  private FootballGroundLayoutBinding(@NonNull View rootView,
      @NonNull LinearLayout groundReservePlayersGuest,
      @NonNull HorizontalScrollView groundReservePlayersGuestScrollView,
      @NonNull LinearLayout groundReservePlayersHome,
      @NonNull HorizontalScrollView groundReservePlayersHomeScrollView,
      @NonNull MatchSetUpLayout matchSetUpLayout) {
    this.rootView = rootView;
    this.groundReservePlayersGuest = groundReservePlayersGuest;
    this.groundReservePlayersGuestScrollView = groundReservePlayersGuestScrollView;
    this.groundReservePlayersHome = groundReservePlayersHome;
    this.groundReservePlayersHomeScrollView = groundReservePlayersHomeScrollView;
    this.matchSetUpLayout = matchSetUpLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FootballGroundLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Runtime guard with the message "parent", because the annotation does not stop a null value.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The views are attached to parent here, so bind searches parent for the five ids.
    inflater.inflate(R.layout.football_ground_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static FootballGroundLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves it on the missing view; e.g. if both
    // guest views resolve but ground_reserve_players_home is absent, the error names that id and
    // the last two lookups are not run.
    missingId: {
      id = R.id.ground_reserve_players_guest;
      // The generic result is cast to the declared type on assignment, so a view with the right id
      // but another class throws ClassCastException instead of breaking out.
      LinearLayout groundReservePlayersGuest = ViewBindings.findChildViewById(rootView, id);
      if (groundReservePlayersGuest == null) {
        break missingId;
      }

      id = R.id.ground_reserve_players_guest_scroll_view;
      HorizontalScrollView groundReservePlayersGuestScrollView = ViewBindings.findChildViewById(rootView, id);
      if (groundReservePlayersGuestScrollView == null) {
        break missingId;
      }

      id = R.id.ground_reserve_players_home;
      LinearLayout groundReservePlayersHome = ViewBindings.findChildViewById(rootView, id);
      if (groundReservePlayersHome == null) {
        break missingId;
      }

      id = R.id.ground_reserve_players_home_scroll_view;
      HorizontalScrollView groundReservePlayersHomeScrollView = ViewBindings.findChildViewById(rootView, id);
      if (groundReservePlayersHomeScrollView == null) {
        break missingId;
      }

      id = R.id.match_set_up_layout;
      MatchSetUpLayout matchSetUpLayout = ViewBindings.findChildViewById(rootView, id);
      if (matchSetUpLayout == null) {
        break missingId;
      }

      return new FootballGroundLayoutBinding(rootView, groundReservePlayersGuest,
          groundReservePlayersGuestScrollView, groundReservePlayersHome,
          groundReservePlayersHomeScrollView, matchSetUpLayout);
    }
    // Converts the id that failed into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
