/*
 * Resolves and holds the six RichTextView cells, column0 to column5, of the full player career
 * row. inflate attaches the layout's views to a given parent and passes that parent to bind, while
 * bind can also be called on its own with an inflated view. bind checks the cells in numeric order
 * and builds the holder only when every one is found; otherwise it throws and names the first
 * missing id.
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

public final class FootballColumnsPlayerCareerFullBinding implements ViewBinding {
  /**
   * Returned by getRoot; when the binding comes from inflate, it is the same object as the parent
   * argument.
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

  private FootballColumnsPlayerCareerFullBinding(@NonNull View rootView,
      @NonNull RichTextView column0, @NonNull RichTextView column1, @NonNull RichTextView column2,
      @NonNull RichTextView column3, @NonNull RichTextView column4,
      @NonNull RichTextView column5) {
    this.rootView = rootView;
    this.column0 = column0;
    this.column1 = column1;
    this.column2 = column2;
    this.column3 = column3;
    this.column4 = column4;
    this.column5 = column5;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FootballColumnsPlayerCareerFullBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit check because the annotation is not enforced at runtime; a null parent throws with
    // the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with a non-null root attaches the views to parent, so parent is the view bind
    // searches.
    inflater.inflate(R.layout.football_columns_player_career_full, parent);
    return bind(parent);
  }

  @NonNull
  public static FootballColumnsPlayerCareerFullBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null; the assignment also casts to RichTextView, so a view with
    // the right id but another type throws ClassCastException here instead.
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

      // Reached only after all six lookups have returned views.
      return new FootballColumnsPlayerCareerFullBinding(rootView, column0, column1, column2, column3,
          column4, column5);
    }
    // id still holds the failed lookup's id, and getResourceName turns it into a full
    // package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
