/*
 * Binds the single RichTextView column0 of the hockey_columns_tournament_stat_utility_short
 * layout, which inflate attaches to the caller's parent before passing that parent to bind as the
 * root. bind returns the holder when column0 is found under the root and otherwise throws a
 * NullPointerException with the ID's resource name.
 */
package ru.pelrorex.modules.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.core.ui.view.text.RichTextView;
import ru.pelrorex.modules.match.R;

public final class HockeyColumnsTournamentStatUtilityShortBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RichTextView column0;

  private HockeyColumnsTournamentStatUtilityShortBinding(@NonNull View rootView,
      @NonNull RichTextView column0) {
    this.rootView = rootView;
    this.column0 = column0;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HockeyColumnsTournamentStatUtilityShortBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected with a NullPointerException reading parent, since there would be
    // nowhere to attach the views.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.hockey_columns_tournament_stat_utility_short, parent);
    return bind(parent);
  }

  @NonNull
  public static HockeyColumnsTournamentStatUtilityShortBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With only one lookup, the failure message can only ever name column0.
      id = R.id.column0;
      RichTextView column0 = ViewBindings.findChildViewById(rootView, id);
      if (column0 == null) {
        break missingId;
      }

      return new HockeyColumnsTournamentStatUtilityShortBinding(rootView, column0);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
