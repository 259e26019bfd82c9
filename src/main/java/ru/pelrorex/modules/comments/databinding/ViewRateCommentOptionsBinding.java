/*
 * Binds view_rate_comment_options, which holds a progress bar, minus and plus images and a rate
 * value text inside a FrameLayout root. inflate produces the tree and passes it to bind. bind
 * checks four children in the order progress, rate_minus, rate_plus, rate_value and throws with
 * the resource name of the first one absent. The root FrameLayout is exposed through getRoot and
 * as the public rateLayout field, both referring to one object.
 */
package ru.pelrorex.modules.comments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.comments.R;
import ru.pelrorex.modules.core.ui.view.RateValueTextView;

public final class ViewRateCommentOptionsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar progress;

  /**
   * Points to the root view itself, not a child; bind assigns it from the cast root.
   */
  @NonNull
  public final FrameLayout rateLayout;

  @NonNull
  public final ImageView rateMinus;

  @NonNull
  public final ImageView ratePlus;

  @NonNull
  public final RateValueTextView rateValue;

  private ViewRateCommentOptionsBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar progress, @NonNull FrameLayout rateLayout, @NonNull ImageView rateMinus,
      @NonNull ImageView ratePlus, @NonNull RateValueTextView rateValue) {
    this.rootView = rootView;
    this.progress = progress;
    this.rateLayout = rateLayout;
    this.rateMinus = rateMinus;
    this.ratePlus = ratePlus;
    this.rateValue = rateValue;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRateCommentOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRateCommentOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; the if below does it instead, so a true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.view_rate_comment_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRateCommentOptionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The cast sits between lookups, so a wrong root type surfaces as ClassCastException only
      // once progress was found. If progress is missing, the NullPointerException for progress is
      // thrown instead.
      FrameLayout rateLayout = (FrameLayout) rootView;

      id = R.id.rate_minus;
      ImageView rateMinus = ViewBindings.findChildViewById(rootView, id);
      if (rateMinus == null) {
        break missingId;
      }

      id = R.id.rate_plus;
      ImageView ratePlus = ViewBindings.findChildViewById(rootView, id);
      if (ratePlus == null) {
        break missingId;
      }

      id = R.id.rate_value;
      RateValueTextView rateValue = ViewBindings.findChildViewById(rootView, id);
      if (rateValue == null) {
        break missingId;
      }

      return new ViewRateCommentOptionsBinding((FrameLayout) rootView, progress, rateLayout,
          rateMinus, ratePlus, rateValue);
    }
    // getResourceName gives the full resource name, so a missing rate_plus yields a message ending
    // in id/rate_plus.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
