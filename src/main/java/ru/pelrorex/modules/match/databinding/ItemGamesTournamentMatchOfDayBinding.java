/*
 * Holds typed references to the views of the item_games_tournament_match_of_day layout: a
 * ConstraintLayout root with a toggle ImageView, a bookmaker logo ImageView and a label TextView.
 * The inflate overloads build the tree and pass it to bind. bind requires all three children by
 * id. If any is absent, it throws NullPointerException naming the first one missing.
 */
package ru.pelrorex.modules.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.match.R;

public final class ItemGamesTournamentMatchOfDayBinding implements ViewBinding {
  /**
   * Root of the bound layout; bind casts the passed view to ConstraintLayout and fails with
   * ClassCastException for any other type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView gamesToggleButton;

  @NonNull
  public final ImageView imageBookmakerLogo;

  @NonNull
  public final TextView label;

  private ItemGamesTournamentMatchOfDayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView gamesToggleButton, @NonNull ImageView imageBookmakerLogo,
      @NonNull TextView label) {
    this.rootView = rootView;
    this.gamesToggleButton = gamesToggleButton;
    this.imageBookmakerLogo = imageBookmakerLogo;
    this.label = label;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGamesTournamentMatchOfDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGamesTournamentMatchOfDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root itself comes back; attachToParent true adds it
    // by hand and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_games_tournament_match_of_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGamesTournamentMatchOfDayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // games_toggle_button is also used by the tournament layout, but each lookup searches only
      // under the rootView passed in, so the two layouts do not interfere.
      id = R.id.games_toggle_button;
      ImageView gamesToggleButton = ViewBindings.findChildViewById(rootView, id);
      if (gamesToggleButton == null) {
        break missingId;
      }

      // Each step records its id before searching, so a break leaves id holding the view that was
      // absent for the message below.
      id = R.id.image_bookmaker_logo;
      ImageView imageBookmakerLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageBookmakerLogo == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      return new ItemGamesTournamentMatchOfDayBinding((ConstraintLayout) rootView, gamesToggleButton,
          imageBookmakerLogo, label);
    }
    // getResourceName converts that id into its full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
