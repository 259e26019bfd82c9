/*
 * Binds the include_player_career_season layout's two RichTextViews and one ImageView
 * (season_name, team_flag, team_name) into final fields. inflate puts the layout into a required
 * parent and binds parent. bind looks the ids up in that order and, on the first miss, throws a
 * NullPointerException carrying the missing resource name.
 */
package ru.pelrorex.modules.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.core.ui.view.text.RichTextView;
import ru.pelrorex.modules.match.R;

public final class IncludePlayerCareerSeasonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RichTextView seasonName;

  @NonNull
  public final ImageView teamFlag;

  @NonNull
  public final RichTextView teamName;

  private IncludePlayerCareerSeasonBinding(@NonNull View rootView,
      @NonNull RichTextView seasonName, @NonNull ImageView teamFlag,
      @NonNull RichTextView teamName) {
    this.rootView = rootView;
    this.seasonName = seasonName;
    this.teamFlag = teamFlag;
    this.teamName = teamName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludePlayerCareerSeasonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly because @NonNull is only a compile-time hint.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.include_player_career_season, parent);
    return bind(parent);
  }

  @NonNull
  public static IncludePlayerCareerSeasonBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.season_name;
      // RichTextView is requested through the generic lookup, so a different view type under
      // season_name fails with ClassCastException rather than the missing-view error.
      RichTextView seasonName = ViewBindings.findChildViewById(rootView, id);
      if (seasonName == null) {
        break missingId;
      }

      id = R.id.team_flag;
      ImageView teamFlag = ViewBindings.findChildViewById(rootView, id);
      if (teamFlag == null) {
        break missingId;
      }

      id = R.id.team_name;
      RichTextView teamName = ViewBindings.findChildViewById(rootView, id);
      if (teamName == null) {
        break missingId;
      }

      // All three views exist at this point. The constructor is private, so this line, reached
      // directly or through inflate, is the only place a binding is created.
      return new IncludePlayerCareerSeasonBinding(rootView, seasonName, teamFlag, teamName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
