/*
 * Binds the playoff_command_view layout's favorite icon, team logo, team name and name placeholder
 * to typed fields. inflate adds the layout's views into the caller's parent and then binds that
 * same parent, so getRoot returns the parent. bind either returns a complete binding or throws on
 * the first missing ID, so no field of a constructed instance is null.
 */
package ru.pelrorex.modules.playoff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.core.ui.view.text.RichTextView;
import ru.pelrorex.modules.playoff.R;

public final class PlayoffCommandViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView favorite;

  @NonNull
  public final ImageView teamLogo;

  @NonNull
  public final RichTextView teamName;

  @NonNull
  public final View teamNamePlaceholder;

  private PlayoffCommandViewBinding(@NonNull View rootView, @NonNull ImageView favorite,
      @NonNull ImageView teamLogo, @NonNull RichTextView teamName,
      @NonNull View teamNamePlaceholder) {
    this.rootView = rootView;
    this.favorite = favorite;
    this.teamLogo = teamLogo;
    this.teamName = teamName;
    this.teamNamePlaceholder = teamNamePlaceholder;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayoffCommandViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The inflater's return value is unused. bind is given parent directly, so the new views must
    // end up beneath parent for the lookups to find them.
    inflater.inflate(R.layout.playoff_command_view, parent);
    return bind(parent);
  }

  @NonNull
  public static PlayoffCommandViewBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves the failed ID in it. Because of the order
    // below, if teamLogo and teamName are both absent, the error names teamLogo.
    missingId: {
      id = R.id.favorite;
      ImageView favorite = ViewBindings.findChildViewById(rootView, id);
      if (favorite == null) {
        break missingId;
      }

      id = R.id.teamLogo;
      ImageView teamLogo = ViewBindings.findChildViewById(rootView, id);
      if (teamLogo == null) {
        break missingId;
      }

      id = R.id.teamName;
      RichTextView teamName = ViewBindings.findChildViewById(rootView, id);
      if (teamName == null) {
        break missingId;
      }

      id = R.id.teamNamePlaceholder;
      View teamNamePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (teamNamePlaceholder == null) {
        break missingId;
      }

      return new PlayoffCommandViewBinding(rootView, favorite, teamLogo, teamName,
          teamNamePlaceholder);
    }
    // getResourceName expands the integer ID into its package:type/entry name, which gives a
    // readable message instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
