/*
 * Holds the hockey player career layout and exposes only its LinearLayout root, with no child
 * views to look up. inflate loads the layout and passes the root to bind, which checks the root
 * for null and casts it.
 */
package ru.pelrorex.modules.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.pelrorex.modules.match.R;

public final class LegacyHockeyItemPlayerCareerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LegacyHockeyItemPlayerCareerBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LegacyHockeyItemPlayerCareerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LegacyHockeyItemPlayerCareerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, because attaching is done by the addView call
    // below. attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.legacy_hockey_item_player_career, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LegacyHockeyItemPlayerCareerBinding bind(@NonNull View rootView) {
    // A null root fails at once with an exception that names rootView, not later inside the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException.
    return new LegacyHockeyItemPlayerCareerBinding((LinearLayout) rootView);
  }
}
