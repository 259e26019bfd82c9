/*
 * Binds the playoff_score_view layout, whose root must be a ConstraintLayout, to its
 * additionalTime text view, two team score texts and a vertical separator. Unlike the
 * parent-attaching bindings nearby, inflate creates a standalone root and lets the caller choose
 * whether to add it to a parent. Both paths end in bind, which verifies each child ID before
 * casting the root.
 */
package ru.pelrorex.modules.playoff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.core.ui.view.text.RichTextView;
import ru.pelrorex.modules.playoff.R;

public final class PlayoffScoreViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView additionalTime;

  @NonNull
  public final RichTextView team1Score;

  @NonNull
  public final RichTextView team2Score;

  @NonNull
  public final View verticalSeparator;

  private PlayoffScoreViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView additionalTime, @NonNull RichTextView team1Score,
      @NonNull RichTextView team2Score, @NonNull View verticalSeparator) {
    this.rootView = rootView;
    this.additionalTime = additionalTime;
    this.team1Score = team1Score;
    this.team2Score = team2Score;
    this.verticalSeparator = verticalSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayoffScoreViewBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the detached form: it returns a root with no parent, which the caller must add to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayoffScoreViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root. parent is used only to build
    // layout params, and the explicit addView below does the attaching when requested.
    View root = inflater.inflate(R.layout.playoff_score_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayoffScoreViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.additionalTime;
      TextView additionalTime = ViewBindings.findChildViewById(rootView, id);
      if (additionalTime == null) {
        break missingId;
      }

      id = R.id.team1Score;
      RichTextView team1Score = ViewBindings.findChildViewById(rootView, id);
      if (team1Score == null) {
        break missingId;
      }

      id = R.id.team2Score;
      RichTextView team2Score = ViewBindings.findChildViewById(rootView, id);
      if (team2Score == null) {
        break missingId;
      }

      id = R.id.verticalSeparator;
      View verticalSeparator = ViewBindings.findChildViewById(rootView, id);
      if (verticalSeparator == null) {
        break missingId;
      }

      // The cast happens only after every child is found, so a root of another class throws
      // ClassCastException rather than the missing-view error.
      return new PlayoffScoreViewBinding((ConstraintLayout) rootView, additionalTime, team1Score,
          team2Score, verticalSeparator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
