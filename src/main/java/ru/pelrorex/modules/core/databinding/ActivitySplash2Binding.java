/*
 * Binds the activity_splash2 layout, a ConstraintLayout root holding a FrameLayout container, an
 * ImageView, a Lottie animation view, a debug TextView, a plain View and a ZeroDataView. bind
 * finds each child by id in a fixed order and treats the root itself as frameSplash, so that field
 * and getRoot() return the same view. A binding is returned only when every lookup succeeds.
 * Otherwise a NullPointerException names the first id that had no view.
 */
package ru.pelrorex.modules.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import ru.pelrorex.modules.core.R;
import ru.pelrorex.modules.core.ui.view.ZeroDataView;

public final class ActivitySplash2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ConstraintLayout frameSplash;

  @NonNull
  public final ImageView logoOwner;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final TextView textLoadingDebug;

  /**
   * Typed as plain View, so any view class carrying this id in the layout satisfies the lookup.
   */
  @NonNull
  public final View transparentView;

  @NonNull
  public final ZeroDataView zeroData;

  private ActivitySplash2Binding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout container,
      @NonNull ConstraintLayout frameSplash, @NonNull ImageView logoOwner,
      @NonNull LottieAnimationView lottieView, @NonNull TextView textLoadingDebug,
      @NonNull View transparentView, @NonNull ZeroDataView zeroData) {
    this.rootView = rootView;
    this.container = container;
    this.frameSplash = frameSplash;
    this.logoOwner = logoOwner;
    this.lottieView = lottieView;
    this.textLoadingDebug = textLoadingDebug;
    this.transparentView = transparentView;
    this.zeroData = zeroData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplash2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated against parent without attaching, then added with addView only when
   * attachToParent is true; passing true with a null parent throws at addView.
   */
  @NonNull
  public static ActivitySplash2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_splash2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplash2Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup sets id first, so after a break id identifies the missing view; e.g. if
    // logoOwner and zeroData are both absent, the message names logoOwner.
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // frameSplash needs no lookup and no id because it is the root cast to ConstraintLayout;
      // this cast throws ClassCastException if the root is another type.
      ConstraintLayout frameSplash = (ConstraintLayout) rootView;

      id = R.id.logoOwner;
      ImageView logoOwner = ViewBindings.findChildViewById(rootView, id);
      if (logoOwner == null) {
        break missingId;
      }

      id = R.id.lottieView;
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.textLoadingDebug;
      TextView textLoadingDebug = ViewBindings.findChildViewById(rootView, id);
      if (textLoadingDebug == null) {
        break missingId;
      }

      id = R.id.transparentView;
      View transparentView = ViewBindings.findChildViewById(rootView, id);
      if (transparentView == null) {
        break missingId;
      }

      id = R.id.zeroData;
      ZeroDataView zeroData = ViewBindings.findChildViewById(rootView, id);
      if (zeroData == null) {
        break missingId;
      }

      return new ActivitySplash2Binding((ConstraintLayout) rootView, container, frameSplash,
          logoOwner, lottieView, textLoadingDebug, transparentView, zeroData);
    }
    // The id becomes its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
