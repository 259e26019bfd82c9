/*
 * Wraps the view_match_betting_promo layout, whose root is a MatchBettingPromoView and the only
 * view this binding exposes, through getRoot.
 */
package ru.pelrorex.modules.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.ui.views.MatchBettingPromoView;

public final class ViewMatchBettingPromoBinding implements ViewBinding {
  @NonNull
  private final MatchBettingPromoView rootView;

  private ViewMatchBettingPromoBinding(@NonNull MatchBettingPromoView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MatchBettingPromoView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMatchBettingPromoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMatchBettingPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only reads parent for layout params here. The view is attached below only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.view_match_betting_promo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMatchBettingPromoBinding bind(@NonNull View rootView) {
    // bind checks for null itself before casting, so a null root fails with a NullPointerException
    // naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is some other view type.
    return new ViewMatchBettingPromoBinding((MatchBettingPromoView) rootView);
  }
}
