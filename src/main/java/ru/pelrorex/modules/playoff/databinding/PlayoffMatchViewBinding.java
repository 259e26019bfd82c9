/*
 * Holds typed references to the child views of the playoff_match_view layout. These include a card
 * with two mirrored team rows (logo, name, name placeholder, favorite icon), two score views, a
 * penalty score view, left and right connector views, and supporting text, image and spacing
 * views. As with the other parent-attaching bindings here, inflate adds the layout to the caller's
 * parent and binds that parent as the root. bind resolves all twenty views and builds the binding
 * only when every one is present; otherwise it throws, so each public field is non-null once the
 * object exists.
 */
package ru.pelrorex.modules.playoff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.core.ui.view.text.RichTextView;
import ru.pelrorex.modules.playoff.R;
import ru.pelrorex.modules.playoff.ui.views.ConnectorView;
import ru.pelrorex.modules.playoff.ui.views.PlayoffPenaltyScoreView;
import ru.pelrorex.modules.playoff.ui.views.PlayoffScoreView;

public final class PlayoffMatchViewBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. After inflate, it is the caller-supplied parent, not
   * a view this class created.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RichTextView allSeries;

  @NonNull
  public final CardView card;

  @NonNull
  public final RichTextView date;

  @NonNull
  public final ImageView dropDown;

  @NonNull
  public final ConnectorView leftConnector;

  @NonNull
  public final View matchClickView;

  @NonNull
  public final PlayoffPenaltyScoreView penaltyView;

  @NonNull
  public final ConnectorView rightConnector;

  @NonNull
  public final PlayoffScoreView score1;

  @NonNull
  public final PlayoffScoreView score2;

  @NonNull
  public final View separator;

  @NonNull
  public final Space spacer;

  /**
   * The team1 and team2 fields form two parallel sets of logo, name, name placeholder and favorite
   * views. Their IDs differ only in the digit and share types, so mixing the two rows up still
   * compiles.
   */
  @NonNull
  public final ImageView team1Logo;

  @NonNull
  public final RichTextView team1Name;

  @NonNull
  public final View team1NamePlaceholder;

  @NonNull
  public final ImageView team1favorite;

  @NonNull
  public final ImageView team2Logo;

  @NonNull
  public final RichTextView team2Name;

  @NonNull
  public final View team2NamePlaceholder;

  @NonNull
  public final ImageView team2favorite;

  /**
   * The constructor is private, so the only way to get an instance is through bind, which has
   * already checked that every argument was found.
   */
  private PlayoffMatchViewBinding(@NonNull View rootView, @NonNull RichTextView allSeries,
      @NonNull CardView card, @NonNull RichTextView date, @NonNull ImageView dropDown,
      @NonNull ConnectorView leftConnector, @NonNull View matchClickView,
      @NonNull PlayoffPenaltyScoreView penaltyView, @NonNull ConnectorView rightConnector,
      @NonNull PlayoffScoreView score1, @NonNull PlayoffScoreView score2, @NonNull View separator,
      @NonNull Space spacer, @NonNull ImageView team1Logo, @NonNull RichTextView team1Name,
      @NonNull View team1NamePlaceholder, @NonNull ImageView team1favorite,
      @NonNull ImageView team2Logo, @NonNull RichTextView team2Name,
      @NonNull View team2NamePlaceholder, @NonNull ImageView team2favorite) {
    this.rootView = rootView;
    this.allSeries = allSeries;
    this.card = card;
    this.date = date;
    this.dropDown = dropDown;
    this.leftConnector = leftConnector;
    this.matchClickView = matchClickView;
    this.penaltyView = penaltyView;
    this.rightConnector = rightConnector;
    this.score1 = score1;
    this.score2 = score2;
    this.separator = separator;
    this.spacer = spacer;
    this.team1Logo = team1Logo;
    this.team1Name = team1Name;
    this.team1NamePlaceholder = team1NamePlaceholder;
    this.team1favorite = team1favorite;
    this.team2Logo = team2Logo;
    this.team2Name = team2Name;
    this.team2NamePlaceholder = team2NamePlaceholder;
    this.team2favorite = team2favorite;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayoffMatchViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected with the parameter name, because the inflated views are attached
    // to parent and bind then searches parent for them.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The inflater's result is discarded. Passing parent to bind means getRoot later returns the
    // caller's container, which may also hold unrelated children.
    inflater.inflate(R.layout.playoff_match_view, parent);
    return bind(parent);
  }

  @NonNull
  public static PlayoffMatchViewBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID of the lookup in progress, so breaking out of this block carries
    // exactly the missing ID to the error path. Only the first missing view is reported.
    missingId: {
      id = R.id.allSeries;
      RichTextView allSeries = ViewBindings.findChildViewById(rootView, id);
      if (allSeries == null) {
        break missingId;
      }

      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.date;
      RichTextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.dropDown;
      ImageView dropDown = ViewBindings.findChildViewById(rootView, id);
      if (dropDown == null) {
        break missingId;
      }

      id = R.id.leftConnector;
      // findChildViewById is generic, so the result is cast to ConnectorView on assignment. A view
      // with this ID but a different class would throw ClassCastException here rather than the
      // missing-view error.
      ConnectorView leftConnector = ViewBindings.findChildViewById(rootView, id);
      if (leftConnector == null) {
        break missingId;
      }

      id = R.id.matchClickView;
      View matchClickView = ViewBindings.findChildViewById(rootView, id);
      if (matchClickView == null) {
        break missingId;
      }

      id = R.id.penaltyView;
      PlayoffPenaltyScoreView penaltyView = ViewBindings.findChildViewById(rootView, id);
      if (penaltyView == null) {
        break missingId;
      }

      id = R.id.rightConnector;
      ConnectorView rightConnector = ViewBindings.findChildViewById(rootView, id);
      if (rightConnector == null) {
        break missingId;
      }

      id = R.id.score1;
      PlayoffScoreView score1 = ViewBindings.findChildViewById(rootView, id);
      if (score1 == null) {
        break missingId;
      }

      id = R.id.score2;
      PlayoffScoreView score2 = ViewBindings.findChildViewById(rootView, id);
      if (score2 == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.spacer;
      Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.team1Logo;
      ImageView team1Logo = ViewBindings.findChildViewById(rootView, id);
      if (team1Logo == null) {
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

      // This check comes after team1NamePlaceholder because lookups are sorted by ID name with
      // uppercase before lowercase. If both views were absent, the error would name
      // team1NamePlaceholder.
      id = R.id.team1favorite;
      ImageView team1favorite = ViewBindings.findChildViewById(rootView, id);
      if (team1favorite == null) {
        break missingId;
      }

      id = R.id.team2Logo;
      ImageView team2Logo = ViewBindings.findChildViewById(rootView, id);
      if (team2Logo == null) {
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

      id = R.id.team2favorite;
      ImageView team2favorite = ViewBindings.findChildViewById(rootView, id);
      if (team2favorite == null) {
        break missingId;
      }

      // Reached only after all twenty checks pass. Arguments are positional and several share a
      // type, such as the six ImageViews, so reordering them would compile yet wire views to the
      // wrong fields.
      return new PlayoffMatchViewBinding(rootView, allSeries, card, date, dropDown, leftConnector,
          matchClickView, penaltyView, rightConnector, score1, score2, separator, spacer, team1Logo,
          team1Name, team1NamePlaceholder, team1favorite, team2Logo, team2Name,
          team2NamePlaceholder, team2favorite);
    }
    // Runs only after a break. getResourceName expands the integer into package:type/entry form,
    // so the message ends in something like id/spacer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
