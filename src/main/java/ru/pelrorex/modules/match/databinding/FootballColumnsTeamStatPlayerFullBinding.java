/*
 * Holds ten RichTextView cells, column0 to column9, of the full player team statistics row, the
 * widest of these column rows. Callers either inflate the layout into a parent, which is then
 * bound, or call bind on an already inflated view. bind looks up the ten cells in numeric order
 * and creates the holder only when all exist; the first missing one ends the search with an
 * exception naming it, so an instance never holds a null cell.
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

public final class FootballColumnsTeamStatPlayerFullBinding implements ViewBinding {
  /**
   * The root bind searched; with inflate it is the same object as the parent passed in.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RichTextView column0;

  @NonNull
  public final RichTextView column1;

  @NonNull
  public final RichTextView column2;

  @NonNull
  public final RichTextView column3;

  @NonNull
  public final RichTextView column4;

  @NonNull
  public final RichTextView column5;

  @NonNull
  public final RichTextView column6;

  @NonNull
  public final RichTextView column7;

  @NonNull
  public final RichTextView column8;

  @NonNull
  public final RichTextView column9;

  /**
   * Private, so bind is the only caller and passes ten found views.
   */
  private FootballColumnsTeamStatPlayerFullBinding(@NonNull View rootView,
      @NonNull RichTextView column0, @NonNull RichTextView column1, @NonNull RichTextView column2,
      @NonNull RichTextView column3, @NonNull RichTextView column4, @NonNull RichTextView column5,
      @NonNull RichTextView column6, @NonNull RichTextView column7, @NonNull RichTextView column8,
      @NonNull RichTextView column9) {
    this.rootView = rootView;
    this.column0 = column0;
    this.column1 = column1;
    this.column2 = column2;
    this.column3 = column3;
    this.column4 = column4;
    this.column5 = column5;
    this.column6 = column6;
    this.column7 = column7;
    this.column8 = column8;
    this.column9 = column9;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FootballColumnsTeamStatPlayerFullBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected at runtime with the message "parent", as the annotation is not
    // enforced.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with a non-null root attaches the views to parent, which is why bind searches
    // parent itself.
    inflater.inflate(R.layout.football_columns_team_stat_player_full, parent);
    return bind(parent);
  }

  @NonNull
  public static FootballColumnsTeamStatPlayerFullBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the view that was not found; with a
    // layout ending at column8, nine lookups succeed and column9 is reported in the message.
    missingId: {
      id = R.id.column0;
      // The assignment casts the result to RichTextView, so a view with this id but a different
      // type throws ClassCastException.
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

      id = R.id.column3;
      RichTextView column3 = ViewBindings.findChildViewById(rootView, id);
      if (column3 == null) {
        break missingId;
      }

      id = R.id.column4;
      RichTextView column4 = ViewBindings.findChildViewById(rootView, id);
      if (column4 == null) {
        break missingId;
      }

      id = R.id.column5;
      RichTextView column5 = ViewBindings.findChildViewById(rootView, id);
      if (column5 == null) {
        break missingId;
      }

      id = R.id.column6;
      RichTextView column6 = ViewBindings.findChildViewById(rootView, id);
      if (column6 == null) {
        break missingId;
      }

      id = R.id.column7;
      RichTextView column7 = ViewBindings.findChildViewById(rootView, id);
      if (column7 == null) {
        break missingId;
      }

      id = R.id.column8;
      RichTextView column8 = ViewBindings.findChildViewById(rootView, id);
      if (column8 == null) {
        break missingId;
      }

      id = R.id.column9;
      RichTextView column9 = ViewBindings.findChildViewById(rootView, id);
      if (column9 == null) {
        break missingId;
      }

      // Reached only once all ten lookups have returned views.
      return new FootballColumnsTeamStatPlayerFullBinding(rootView, column0, column1, column2,
          column3, column4, column5, column6, column7, column8, column9);
    }
    // Turns the missing id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
