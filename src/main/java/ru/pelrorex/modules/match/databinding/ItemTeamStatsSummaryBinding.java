/*
 * Holds typed references to the RelativeLayout root of the item_team_stats_summary layout and its
 * seven ID'd children: one LinearLayout and six RichTextViews for a matches-played value, two
 * stats and their labels. Both inflate overloads end in bind. bind resolves every child before
 * constructing the holder, so an instance never exists with a missing view.
 */
package ru.pelrorex.modules.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.core.ui.view.text.RichTextView;
import ru.pelrorex.modules.match.R;

public final class ItemTeamStatsSummaryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout centeredStat;

  @NonNull
  public final RichTextView matchesPlayed;

  @NonNull
  public final RichTextView matchesPlayedLabel;

  @NonNull
  public final RichTextView stat1;

  @NonNull
  public final RichTextView stat1Label;

  @NonNull
  public final RichTextView stat2;

  @NonNull
  public final RichTextView stat2Label;

  private ItemTeamStatsSummaryBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout centeredStat, @NonNull RichTextView matchesPlayed,
      @NonNull RichTextView matchesPlayedLabel, @NonNull RichTextView stat1,
      @NonNull RichTextView stat1Label, @NonNull RichTextView stat2,
      @NonNull RichTextView stat2Label) {
    this.rootView = rootView;
    this.centeredStat = centeredStat;
    this.matchesPlayed = matchesPlayed;
    this.matchesPlayedLabel = matchesPlayedLabel;
    this.stat1 = stat1;
    this.stat1Label = stat1Label;
    this.stat2 = stat2;
    this.stat2Label = stat2Label;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTeamStatsSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTeamStatsSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only so the root gets layout params that match it.
    // attachToRoot stays false, and the root is attached by the addView call below, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_team_stats_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so a layout that lacks a required child throws here even
    // though the view was already added to the parent.
    return bind(root);
  }

  @NonNull
  public static ItemTeamStatsSummaryBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this block with id still set to the ID that was not found.
    // Lookups run in field order, so if stat1 and stat2 were both absent the message would name
    // stat1.
    missingId: {
      id = R.id.centered_stat;
      LinearLayout centeredStat = ViewBindings.findChildViewById(rootView, id);
      if (centeredStat == null) {
        break missingId;
      }

      id = R.id.matches_played;
      RichTextView matchesPlayed = ViewBindings.findChildViewById(rootView, id);
      if (matchesPlayed == null) {
        break missingId;
      }

      id = R.id.matches_played_label;
      RichTextView matchesPlayedLabel = ViewBindings.findChildViewById(rootView, id);
      if (matchesPlayedLabel == null) {
        break missingId;
      }

      id = R.id.stat1;
      RichTextView stat1 = ViewBindings.findChildViewById(rootView, id);
      if (stat1 == null) {
        break missingId;
      }

      id = R.id.stat1_label;
      RichTextView stat1Label = ViewBindings.findChildViewById(rootView, id);
      if (stat1Label == null) {
        break missingId;
      }

      id = R.id.stat2;
      RichTextView stat2 = ViewBindings.findChildViewById(rootView, id);
      if (stat2 == null) {
        break missingId;
      }

      id = R.id.stat2_label;
      RichTextView stat2Label = ViewBindings.findChildViewById(rootView, id);
      if (stat2Label == null) {
        break missingId;
      }

      // The root is cast without a check, so binding a view that is not a RelativeLayout throws
      // ClassCastException.
      return new ItemTeamStatsSummaryBinding((RelativeLayout) rootView, centeredStat,
          matchesPlayed, matchesPlayedLabel, stat1, stat1Label, stat2, stat2Label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
