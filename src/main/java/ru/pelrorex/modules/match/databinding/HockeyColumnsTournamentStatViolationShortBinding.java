/*
 * Binds column0 and column1 of the hockey_columns_tournament_stat_violation_short layout as
 * RichTextView fields. inflate adds the layout's views to a required parent and binds that parent,
 * so getRoot returns the caller's own container rather than a view created here. A missing column
 * makes bind throw with the resource name of the first absent ID.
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

public final class HockeyColumnsTournamentStatViolationShortBinding implements ViewBinding {
  /**
   * Holds whatever view was passed to bind; it is not necessarily a view created from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RichTextView column0;

  @NonNull
  public final RichTextView column1;

  private HockeyColumnsTournamentStatViolationShortBinding(@NonNull View rootView,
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
  public static HockeyColumnsTournamentStatViolationShortBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.hockey_columns_tournament_stat_violation_short, parent);
    return bind(parent);
  }

  @NonNull
  public static HockeyColumnsTournamentStatViolationShortBinding bind(@NonNull View rootView) {
    int id;
    // Each null result breaks out to the shared throw below, so a binding is created only once
    // both columns exist.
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

      return new HockeyColumnsTournamentStatViolationShortBinding(rootView, column0, column1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
