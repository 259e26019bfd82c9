/*
 * Binds the small online score layout's minute label, penalty view, score view and
 * score-and-penalty LinearLayout. The views are inflated into the required parent and then found
 * beneath it, so the binding's root is that parent rather than a view of its own. Only the
 * inflated resource, view_online_score_view_small, separates it from the big variant.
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
 * Each public field is non-null once the binding exists, because bind throws before construction
 * if any lookup fails.
 */
public final class ViewOnlineScoreViewSmallBinding implements ViewBinding {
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

  private ViewOnlineScoreViewSmallBinding(@NonNull View rootView, @NonNull TextView matchMinute,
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
  public static ViewOnlineScoreViewSmallBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected up front; inflating needs a container for the views.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, the two-argument inflate attaches the new views, so bind can search
    // parent for them.
    inflater.inflate(R.layout.view_online_score_view_small, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewOnlineScoreViewSmallBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Because id is updated before each search, the exception names the first failed lookup. For
    // example, if match_minute and match_score are both missing, match_minute is reported.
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

      return new ViewOnlineScoreViewSmallBinding(rootView, matchMinute, matchPenalty, matchScore,
          scoreAndPenalty);
    }
    // Maps the failed numeric id to a readable resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
