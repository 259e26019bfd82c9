/*
 * Binds item_match_lineup_team, exposing the LinearLayout root plus a logo ImageView and a name
 * RichTextView. inflate feeds the new root into bind, which looks up the two children in a fixed
 * order. It builds the holder only when both exist; otherwise it reports the first missing id in a
 * NullPointerException.
 */
package ru.pelrorex.modules.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.core.ui.view.text.RichTextView;
import ru.pelrorex.modules.match.R;

/**
 * Binding with LinearLayout.
 */
public final class ItemMatchLineupTeamBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView teamLogo;

  @NonNull
  public final RichTextView teamName;

  private ItemMatchLineupTeamBinding(@NonNull LinearLayout rootView, @NonNull ImageView teamLogo,
      @NonNull RichTextView teamName) {
    this.rootView = rootView;
    this.teamLogo = teamLogo;
    this.teamName = teamName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMatchLineupTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMatchLineupTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot keeps the returned view as the layout root, which bind
    // expects, even when a parent is given.
    View root = inflater.inflate(R.layout.item_match_lineup_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMatchLineupTeamBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Lookups run logo first, then name; if both ids are absent, the exception names team_logo
    // because the block exits at the first miss.
    missingId: {
      id = R.id.team_logo;
      ImageView teamLogo = ViewBindings.findChildViewById(rootView, id);
      if (teamLogo == null) {
        break missingId;
      }

      id = R.id.team_name;
      RichTextView teamName = ViewBindings.findChildViewById(rootView, id);
      if (teamName == null) {
        break missingId;
      }

      return new ItemMatchLineupTeamBinding((LinearLayout) rootView, teamLogo, teamName);
    }
    // getResourceName turns the int id back into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
