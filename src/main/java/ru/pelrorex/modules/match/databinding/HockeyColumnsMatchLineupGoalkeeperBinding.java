/*
 * Wraps a view tree holding four RichTextView cells, column0 through column3, and exposes them as
 * fields. Callers either call inflate, which adds the cells to a given parent and then binds, or
 * call bind directly on a view that already contains them, and both paths end in the same lookup.
 * The lookup checks the ids in column order and stops at the first absent one, throwing instead of
 * returning a partly filled object, so every field of a returned instance is non-null.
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

/**
 * Instances come only from bind, since the constructor is private.
 */
public final class HockeyColumnsMatchLineupGoalkeeperBinding
    implements ViewBinding {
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

  private HockeyColumnsMatchLineupGoalkeeperBinding(@NonNull View rootView,
      @NonNull RichTextView column0, @NonNull RichTextView column1,
      @NonNull RichTextView column2, @NonNull RichTextView column3) {
    this.rootView = rootView;
    this.column0 = column0;
    this.column1 = column1;
    this.column2 = column2;
    this.column3 = column3;
  }

  @Override
  @NonNull
  public View getRoot() {
    // This is the view given to bind, so after inflate it is the parent itself, not a new child
    // view.
    return rootView;
  }

  @NonNull
  public static HockeyColumnsMatchLineupGoalkeeperBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The parameter is marked non-null, but this check still fails fast with the message "parent"
    // before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Passing parent as root attaches the inflated views to it, so bind below searches parent, and
    // calling inflate twice on one parent adds a second set of cells.
    inflater.inflate(R.layout.hockey_columns_match_lineup_goalkeeper, parent);
    return bind(parent);
  }

  @NonNull
  public static HockeyColumnsMatchLineupGoalkeeperBinding bind(
      @NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // A break out of this block skips the return and carries id down to the error below.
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

      return new HockeyColumnsMatchLineupGoalkeeperBinding(rootView, column0,
          column1, column2, column3);
    }
    // This is reached only through a break, with id naming the failed lookup; for example, with
    // column0 and column1 found but column2 absent, the message ends with the full resource name
    // of column2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
