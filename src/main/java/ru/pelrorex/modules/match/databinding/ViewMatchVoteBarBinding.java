/*
 * Wraps the vote bar layout, whose root is itself a MatchVoteBar with no bound children, so the
 * binding exposes only that root.
 */
package ru.pelrorex.modules.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.legacy.ui.view.match.MatchVoteBar;

public final class ViewMatchVoteBarBinding implements ViewBinding {
  @NonNull
  private final MatchVoteBar rootView;

  private ViewMatchVoteBarBinding(@NonNull MatchVoteBar rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MatchVoteBar getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMatchVoteBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMatchVoteBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params; attaching happens below when requested, and that
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.view_match_vote_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMatchVoteBarBinding bind(@NonNull View rootView) {
    // bind checks for null explicitly and then casts without any lookup, so a root of another view
    // type fails with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewMatchVoteBarBinding((MatchVoteBar) rootView);
  }
}
