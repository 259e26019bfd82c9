/*
 * Holds the seven child views of one team lineup player row under a RelativeLayout root. Inflation
 * and binding run in sequence: an inflate overload builds the view tree, then bind looks up age,
 * flags, height, logo, name, number and weight in that order. After that the private constructor
 * stores them. Name and number are plain TextView fields, age, height and weight are RichTextView,
 * and the flags holder is a LinearLayout.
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

import ru.pelrorex.modules.core.ui.view.text.RichTextView;
import ru.pelrorex.modules.match.R;

public final class ItemTeamLineupPlayerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RichTextView playerAge;

  /**
   * A LinearLayout container rather than a single view; this class only stores it and adds no
   * children.
   */
  @NonNull
  public final LinearLayout playerFlags;

  @NonNull
  public final RichTextView playerHeight;

  @NonNull
  public final ImageView playerLogo;

  @NonNull
  public final TextView playerName;

  @NonNull
  public final TextView playerNumber;

  @NonNull
  public final RichTextView playerWeight;

  /**
   * Private, so a partly filled binding can't be built; bind is the sole caller.
   */
  private ItemTeamLineupPlayerBinding(@NonNull RelativeLayout rootView,
      @NonNull RichTextView playerAge, @NonNull LinearLayout playerFlags,
      @NonNull RichTextView playerHeight, @NonNull ImageView playerLogo,
      @NonNull TextView playerName, @NonNull TextView playerNumber,
      @NonNull RichTextView playerWeight) {
    this.rootView = rootView;
    this.playerAge = playerAge;
    this.playerFlags = playerFlags;
    this.playerHeight = playerHeight;
    this.playerLogo = playerLogo;
    this.playerName = playerName;
    this.playerNumber = playerNumber;
    this.playerWeight = playerWeight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTeamLineupPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false attach: the row is created without a container and without container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTeamLineupPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. When attachToParent is true the code calls addView itself,
    // which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_team_lineup_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeamLineupPlayerBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    // Lookups stop at the first missing view and jump to the throw after this block.
    missingId: {
      id = R.id.player_age;
      RichTextView playerAge = ViewBindings.findChildViewById(rootView, id);
      if (playerAge == null) {
        break missingId;
      }

      id = R.id.player_flags;
      LinearLayout playerFlags = ViewBindings.findChildViewById(rootView, id);
      if (playerFlags == null) {
        break missingId;
      }

      id = R.id.player_height;
      RichTextView playerHeight = ViewBindings.findChildViewById(rootView, id);
      if (playerHeight == null) {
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

      id = R.id.player_weight;
      RichTextView playerWeight = ViewBindings.findChildViewById(rootView, id);
      if (playerWeight == null) {
        break missingId;
      }

      // All seven views were found; the cast to RelativeLayout matches the rootView field.
      return new ItemTeamLineupPlayerBinding((RelativeLayout) rootView, playerAge, playerFlags,
          playerHeight, playerLogo, playerName, playerNumber, playerWeight);
    }
    // If player_logo is absent, the message names player_logo even when player_name or later views
    // are absent too, since those are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
