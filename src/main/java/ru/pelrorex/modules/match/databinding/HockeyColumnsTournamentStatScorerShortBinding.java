/*
 * Binds the three RichTextView cells column0, column1 and column2 of the
 * hockey_columns_tournament_stat_scorer_short layout. inflate attaches the layout's views to the
 * caller's parent and passes that parent to bind, so the returned holder's root is the parent
 * itself. bind resolves each column in turn and throws a NullPointerException carrying the
 * resource name of the first one it cannot find.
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

public final class HockeyColumnsTournamentStatScorerShortBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RichTextView column0;

  @NonNull
  public final RichTextView column1;

  @NonNull
  public final RichTextView column2;

  private HockeyColumnsTournamentStatScorerShortBinding(@NonNull View rootView,
      @NonNull RichTextView column0, @NonNull RichTextView column1, @NonNull RichTextView column2) {
    this.rootView = rootView;
    this.column0 = column0;
    this.column1 = column1;
    this.column2 = column2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HockeyColumnsTournamentStatScorerShortBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Fails before inflating anything when parent is null, since the views would have nowhere to
    // attach.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.hockey_columns_tournament_stat_scorer_short, parent);
    return bind(parent);
  }

  @NonNull
  public static HockeyColumnsTournamentStatScorerShortBinding bind(@NonNull View rootView) {
    // Updated ahead of every lookup so the shared failure path after the block knows which ID was
    // missing, e.g. column2 when only the first two were found.
    int id;
    missingId: {
      id = R.id.column0;
      RichTextView column0 = ViewBindings.findChildViewById(rootView, id);
      if (column0 == null) {
        break missingId;
      }

      id = R.id.column1;
      RichTextView column1 = ViewBindings.findChildViewById(rootView, id);
      if (column1 == null) {
        break missingId;
      }

      id = R.id.column2;
      RichTextView column2 = ViewBindings.findChildViewById(rootView, id);
      if (column2 == null) {
        break missingId;
      }

      return new HockeyColumnsTournamentStatScorerShortBinding(rootView, column0, column1, column2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
