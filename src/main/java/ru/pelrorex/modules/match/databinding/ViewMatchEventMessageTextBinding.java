/*
 * Wraps the view_match_event_message_text layout, whose root is itself a
 * MatchEventMessageTextView, so the binding holds no child views and getRoot returns that typed
 * view. Both inflate overloads end in bind, which only null-checks and casts the root.
 */
package ru.pelrorex.modules.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.legacy.ui.view.match.MatchEventMessageTextView;

public final class ViewMatchEventMessageTextBinding implements ViewBinding {
  @NonNull
  private final MatchEventMessageTextView rootView;

  private ViewMatchEventMessageTextBinding(@NonNull MatchEventMessageTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MatchEventMessageTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMatchEventMessageTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMatchEventMessageTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand, so parent supplies layout params only; passing true
    // for attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.view_match_event_message_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMatchEventMessageTextBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view passed in is not a MatchEventMessageTextView.
    return new ViewMatchEventMessageTextBinding((MatchEventMessageTextView) rootView);
  }
}
