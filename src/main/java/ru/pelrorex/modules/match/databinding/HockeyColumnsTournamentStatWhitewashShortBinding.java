/*
 * Binds the two RichTextView cells column0 and column1 from the
 * hockey_columns_tournament_stat_whitewash_short layout. The layout is inflated straight into the
 * caller's parent, and that parent is handed to bind as the root. bind looks up each column under
 * it and returns the holder, or throws a NullPointerException that names the first missing ID.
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

public final class HockeyColumnsTournamentStatWhitewashShortBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RichTextView column0;

  @NonNull
  public final RichTextView column1;

  private HockeyColumnsTournamentStatWhitewashShortBinding(@NonNull View rootView,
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

  /**
   * parent must be non-null: the views are attached to it, and it is the view returned later by
   * getRoot.
   */
  @NonNull
  public static HockeyColumnsTournamentStatWhitewashShortBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.hockey_columns_tournament_stat_whitewash_short, parent);
    return bind(parent);
  }

  @NonNull
  public static HockeyColumnsTournamentStatWhitewashShortBinding bind(@NonNull View rootView) {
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

      return new HockeyColumnsTournamentStatWhitewashShortBinding(rootView, column0, column1);
    }
    // Example: if column0 exists but column1 does not, id still equals R.id.column1 here and its
    // full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
