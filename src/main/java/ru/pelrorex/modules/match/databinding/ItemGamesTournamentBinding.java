/*
 * Holds typed references to the views of the item_games_tournament layout: a RelativeLayout root
 * with a toggle ImageView and two TextViews, one for the tournament name and one for the live
 * text. Either inflate overload builds the view tree from the layout resource and hands it to
 * bind. bind searches each child by id and constructs the holder only when all three are present.
 * Otherwise it throws NullPointerException naming the first absent view.
 */
package ru.pelrorex.modules.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.match.R;

public final class ItemGamesTournamentBinding implements ViewBinding {
  /**
   * Root of the bound layout; bind casts the passed view to RelativeLayout, so another type fails
   * with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView gamesToggleButton;

  @NonNull
  public final TextView gamesTournamentLiveText;

  @NonNull
  public final TextView gamesTournamentName;

  private ItemGamesTournamentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView gamesToggleButton, @NonNull TextView gamesTournamentLiveText,
      @NonNull TextView gamesTournamentName) {
    this.rootView = rootView;
    this.gamesToggleButton = gamesToggleButton;
    this.gamesTournamentLiveText = gamesTournamentLiveText;
    this.gamesTournamentName = gamesTournamentName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGamesTournamentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGamesTournamentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the layout root is returned rather than the parent; with
    // attachToParent true it is added by hand, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_games_tournament, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGamesTournamentBinding bind(@NonNull View rootView) {
    int id;
    // Order is toggle button, live text, name; a miss breaks here to the throw with id set to that
    // view, e.g. a missing live text reports games_tournament_live_text and the name is never
    // searched.
    missingId: {
      id = R.id.games_toggle_button;
      ImageView gamesToggleButton = ViewBindings.findChildViewById(rootView, id);
      if (gamesToggleButton == null) {
        break missingId;
      }

      id = R.id.games_tournament_live_text;
      TextView gamesTournamentLiveText = ViewBindings.findChildViewById(rootView, id);
      if (gamesTournamentLiveText == null) {
        break missingId;
      }

      id = R.id.games_tournament_name;
      TextView gamesTournamentName = ViewBindings.findChildViewById(rootView, id);
      if (gamesTournamentName == null) {
        break missingId;
      }

      return new ItemGamesTournamentBinding((RelativeLayout) rootView, gamesToggleButton,
          gamesTournamentLiveText, gamesTournamentName);
    }
    // Resolves the int id left by the break into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
