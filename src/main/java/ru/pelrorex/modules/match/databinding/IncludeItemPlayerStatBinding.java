/*
 * Wraps the include_item_player_stat layout, exposing its TextView match_date and AutofitTextView
 * match_teams. inflate places the layout into a required parent and binds that parent. bind checks
 * both ids in order and throws with the resource name of the first one absent.
 */
package ru.pelrorex.modules.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.core.ui.view.AutofitTextView;
import ru.pelrorex.modules.match.R;

public final class IncludeItemPlayerStatBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView matchDate;

  @NonNull
  public final AutofitTextView matchTeams;

  private IncludeItemPlayerStatBinding(@NonNull View rootView, @NonNull TextView matchDate,
      @NonNull AutofitTextView matchTeams) {
    this.rootView = rootView;
    this.matchDate = matchDate;
    this.matchTeams = matchTeams;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeItemPlayerStatBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check is needed because the @NonNull annotation alone does not stop a null
    // parent at runtime.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.include_item_player_stat, parent);
    return bind(parent);
  }

  @NonNull
  public static IncludeItemPlayerStatBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.match_date;
      // findChildViewById is generic, so a view with this id but another type fails here with
      // ClassCastException rather than returning null.
      TextView matchDate = ViewBindings.findChildViewById(rootView, id);
      if (matchDate == null) {
        break missingId;
      }

      id = R.id.match_teams;
      AutofitTextView matchTeams = ViewBindings.findChildViewById(rootView, id);
      if (matchTeams == null) {
        break missingId;
      }

      return new IncludeItemPlayerStatBinding(rootView, matchDate, matchTeams);
    }
    // Reached only through a break, so id still holds the lookup that failed. For example, it
    // holds match_teams when match_date was found but match_teams was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
