/*
 * Wraps a layout whose root view is itself a GoalsBoard, so no child lookups are made and binding
 * is only a null check and a cast. The one-argument inflate delegates to the three-argument form
 * with no parent. The three-argument form always inflates detached and attaches by hand only when
 * asked.
 */
package ru.pelrorex.modules.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.legacy.ui.view.match.GoalsBoard;

public final class ViewMatchOnlineGoalsBinding implements ViewBinding {
  @NonNull
  private final GoalsBoard rootView;

  private ViewMatchOnlineGoalsBinding(@NonNull GoalsBoard rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public GoalsBoard getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMatchOnlineGoalsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMatchOnlineGoalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false still applies the parent's layout params to the
    // root, and leaves attaching to the addView below; attachToParent true therefore needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_match_online_goals, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMatchOnlineGoalsBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the view passed in is not a GoalsBoard.
    return new ViewMatchOnlineGoalsBinding((GoalsBoard) rootView);
  }
}
