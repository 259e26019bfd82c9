/*
 * Binds the two RichTextView cells column0 and column1 of the
 * hockey_columns_tournament_stat_save_short layout, which inflate places directly inside the
 * caller's parent. bind then treats that parent as the root, finds both columns, and either
 * returns the holder or throws a NullPointerException naming the missing ID.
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

public final class HockeyColumnsTournamentStatSaveShortBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RichTextView column0;

  @NonNull
  public final RichTextView column1;

  private HockeyColumnsTournamentStatSaveShortBinding(@NonNull View rootView,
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
   * The layout is merged into parent, so parent must be non-null, and it is also what getRoot
   * later returns.
   */
  @NonNull
  public static HockeyColumnsTournamentStatSaveShortBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.hockey_columns_tournament_stat_save_short, parent);
    return bind(parent);
  }

  @NonNull
  public static HockeyColumnsTournamentStatSaveShortBinding bind(@NonNull View rootView) {
    int id;
    // column0 is checked before column1; if both are absent the message names column0, because the
    // block is left at the first null.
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

      return new HockeyColumnsTournamentStatSaveShortBinding(rootView, column0, column1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
