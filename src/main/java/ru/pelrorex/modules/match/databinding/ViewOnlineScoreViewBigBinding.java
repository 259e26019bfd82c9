/*
 * Binds the large online score layout: a minute label, a penalty view, the score view and the
 * LinearLayout named for score and penalty. inflate attaches the layout's views directly to the
 * required parent, and bind looks up the four ids under it, so getRoot() returns that parent. The
 * fields and lookup order match the small variant; only the layout resource differs.
 */
package ru.pelrorex.modules.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.ui.views.PenaltyView;
import ru.pelrorex.modules.match.ui.views.ScoreViewMatchOnline;

/**
 * Fields are final and set once by the private constructor, so a binding is tied to the views
 * present when bind ran.
 */
public final class ViewOnlineScoreViewBigBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView matchMinute;

  @NonNull
  public final PenaltyView matchPenalty;

  @NonNull
  public final ScoreViewMatchOnline matchScore;

  @NonNull
  public final LinearLayout scoreAndPenalty;

  private ViewOnlineScoreViewBigBinding(@NonNull View rootView, @NonNull TextView matchMinute,
      @NonNull PenaltyView matchPenalty, @NonNull ScoreViewMatchOnline matchScore,
      @NonNull LinearLayout scoreAndPenalty) {
    this.rootView = rootView;
    this.matchMinute = matchMinute;
    this.matchPenalty = matchPenalty;
    this.matchScore = matchScore;
    this.scoreAndPenalty = scoreAndPenalty;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOnlineScoreViewBigBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected before inflating, since the views need a container to be added to.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflates view_online_score_view_big; with a non-null parent, the two-argument inflate also
    // attaches the views.
    inflater.inflate(R.layout.view_online_score_view_big, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewOnlineScoreViewBigBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run minute, penalty, score, then score_and_penalty. For example, a layout missing
    // both match_penalty and score_and_penalty reports match_penalty.
    missingId: {
      id = R.id.match_minute;
      TextView matchMinute = ViewBindings.findChildViewById(rootView, id);
      if (matchMinute == null) {
        break missingId;
      }

      id = R.id.match_penalty;
      PenaltyView matchPenalty = ViewBindings.findChildViewById(rootView, id);
      if (matchPenalty == null) {
        break missingId;
      }

      id = R.id.match_score;
      ScoreViewMatchOnline matchScore = ViewBindings.findChildViewById(rootView, id);
      if (matchScore == null) {
        break missingId;
      }

      id = R.id.score_and_penalty;
      LinearLayout scoreAndPenalty = ViewBindings.findChildViewById(rootView, id);
      if (scoreAndPenalty == null) {
        break missingId;
      }

      return new ViewOnlineScoreViewBigBinding(rootView, matchMinute, matchPenalty, matchScore,
          scoreAndPenalty);
    }
    // The message carries the resource name of the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
