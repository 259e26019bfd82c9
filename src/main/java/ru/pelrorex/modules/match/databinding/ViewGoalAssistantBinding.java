/*
 * Wraps the view_goal_assistant layout, whose whole content is a single TextView root. Callers
 * reach it through getRoot, since the binding has no other fields.
 */
package ru.pelrorex.modules.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.pelrorex.modules.match.R;

public final class ViewGoalAssistantBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ViewGoalAssistantBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGoalAssistantBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the TextView comes back detached for the
    // caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGoalAssistantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_goal_assistant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGoalAssistantBinding bind(@NonNull View rootView) {
    // bind rejects a null root explicitly, before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails here with ClassCastException.
    return new ViewGoalAssistantBinding((TextView) rootView);
  }
}
