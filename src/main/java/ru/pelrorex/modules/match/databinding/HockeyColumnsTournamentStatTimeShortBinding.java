/*
 * Binds column0 and column1, both RichTextView cells, of the
 * hockey_columns_tournament_stat_time_short layout that inflate merges into a caller-given parent.
 * The parent doubles as the root, and bind either returns a holder with both cells or throws a
 * NullPointerException naming the first missing one.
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

public final class HockeyColumnsTournamentStatTimeShortBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RichTextView column0;

  @NonNull
  public final RichTextView column1;

  private HockeyColumnsTournamentStatTimeShortBinding(@NonNull View rootView,
      @NonNull RichTextView column0, @NonNull RichTextView column1) {
    this.rootView = rootView;
    this.column0 = column0;
    this.column1 = column1;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HockeyColumnsTournamentStatTimeShortBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The inflated views are added to parent and the return value is ignored; bind searches parent
    // for the columns.
    inflater.inflate(R.layout.hockey_columns_tournament_stat_time_short, parent);
    return bind(parent);
  }

  @NonNull
  public static HockeyColumnsTournamentStatTimeShortBinding bind(@NonNull View rootView) {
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

      return new HockeyColumnsTournamentStatTimeShortBinding(rootView, column0, column1);
    }
    // Reached only through a break, so id holds the first missing ID; getResourceName makes it
    // readable in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
