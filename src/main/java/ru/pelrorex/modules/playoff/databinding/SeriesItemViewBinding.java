/*
 * Binds series_item_view, a ConstraintLayout holding a date, both teams' names with their
 * placeholders, both teams' scores and a colon text view. The one-argument inflate delegates to
 * the three-argument form with no parent. That form inflates the root unattached and adds it to
 * parent only when attachToParent is true. bind then resolves the eight child IDs and casts the
 * root. Every exposed field is non-null, because bind throws before construction if any lookup
 * fails.
 */
package ru.pelrorex.modules.playoff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.core.ui.view.text.RichTextView;
import ru.pelrorex.modules.playoff.R;

public final class SeriesItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RichTextView colon;

  @NonNull
  public final RichTextView date;

  @NonNull
  public final RichTextView team1Name;

  @NonNull
  public final View team1NamePlaceholder;

  @NonNull
  public final RichTextView team1Score;

  @NonNull
  public final RichTextView team2Name;

  @NonNull
  public final View team2NamePlaceholder;

  @NonNull
  public final RichTextView team2Score;

  /**
   * The constructor is private, so instances come only from bind, after each argument has been
   * found.
   */
  private SeriesItemViewBinding(@NonNull ConstraintLayout rootView, @NonNull RichTextView colon,
      @NonNull RichTextView date, @NonNull RichTextView team1Name,
      @NonNull View team1NamePlaceholder, @NonNull RichTextView team1Score,
      @NonNull RichTextView team2Name, @NonNull View team2NamePlaceholder,
      @NonNull RichTextView team2Score) {
    this.rootView = rootView;
    this.colon = colon;
    this.date = date;
    this.team1Name = team1Name;
    this.team1NamePlaceholder = team1NamePlaceholder;
    this.team1Score = team1Score;
    this.team2Name = team2Name;
    this.team2NamePlaceholder = team2NamePlaceholder;
    this.team2Score = team2Score;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeriesItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields an unattached root that the caller must place itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeriesItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater only borrows parent for layout params.
    // Attaching, when wanted, is the separate addView step.
    View root = inflater.inflate(R.layout.series_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeriesItemViewBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, and breaking out leaves the failed ID in it. Checks
    // run colon, date, team1Name, team1NamePlaceholder, team1Score, team2Name,
    // team2NamePlaceholder, team2Score. So if team1Score and team2Name are both missing, the
    // message names team1Score.
    missingId: {
      id = R.id.colon;
      RichTextView colon = ViewBindings.findChildViewById(rootView, id);
      if (colon == null) {
        break missingId;
      }

      id = R.id.date;
      RichTextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.team1Name;
      RichTextView team1Name = ViewBindings.findChildViewById(rootView, id);
      if (team1Name == null) {
        break missingId;
      }

      id = R.id.team1NamePlaceholder;
      View team1NamePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (team1NamePlaceholder == null) {
        break missingId;
      }

      id = R.id.team1Score;
      RichTextView team1Score = ViewBindings.findChildViewById(rootView, id);
      if (team1Score == null) {
        break missingId;
      }

      id = R.id.team2Name;
      RichTextView team2Name = ViewBindings.findChildViewById(rootView, id);
      if (team2Name == null) {
        break missingId;
      }

      id = R.id.team2NamePlaceholder;
      View team2NamePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (team2NamePlaceholder == null) {
        break missingId;
      }

      id = R.id.team2Score;
      RichTextView team2Score = ViewBindings.findChildViewById(rootView, id);
      if (team2Score == null) {
        break missingId;
      }

      // Casting to ConstraintLayout happens last, after all eight lookups succeed. A root of
      // another type fails with ClassCastException, not the missing-view message.
      return new SeriesItemViewBinding((ConstraintLayout) rootView, colon, date, team1Name,
          team1NamePlaceholder, team1Score, team2Name, team2NamePlaceholder, team2Score);
    }
    // Converts the ID to its full resource name, so the exception shows which child of the layout
    // was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
