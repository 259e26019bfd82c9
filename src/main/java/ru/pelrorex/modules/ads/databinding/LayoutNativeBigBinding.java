/*
 * Wraps layout_native_big, a ConstraintLayout holding the views of a large native ad card: rating
 * view, age labels, favicon, feedback icon with its background, media frame, icon, call-to-action
 * button, title, body text, price, sponsored and warning labels, a divider and two Barrier
 * helpers. ItemAdNativeAdmobBigBinding uses it as its nested content binding, and it can also be
 * inflated alone through its own overloads. bind looks up all nineteen views in a fixed order
 * before calling the private constructor, so any binding it returns holds no null view.
 */
package ru.pelrorex.modules.ads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

import ru.pelrorex.modules.ads.R;
import ru.pelrorex.modules.ads.ui.AdFoxRatingView;
import ru.pelrorex.modules.core.ui.view.AgeRestrictionTextView;
import ru.pelrorex.modules.core.ui.view.text.RichTextView;

public final class LayoutNativeBigBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AdFoxRatingView adfoxRatingView;

  @NonNull
  public final TextView age;

  @NonNull
  public final LinearLayout ageContainer;

  /**
   * Barrier is a ConstraintLayout helper that is itself a View, so findChildViewById returns it
   * like any other child.
   */
  @NonNull
  public final Barrier barrier1;

  /**
   * Typed only as View, so any view class with id divider passes the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView favicon;

  @NonNull
  public final ImageView feedback;

  /**
   * A Material ShapeableImageView, looked up under its own id feedback_background, separate from
   * feedback.
   */
  @NonNull
  public final ShapeableImageView feedbackBackground;

  @NonNull
  public final FrameLayout mediaContainer;

  /**
   * A separate TextView from age, with id nativeAge; the layout has both, plus the ageContainer
   * LinearLayout.
   */
  @NonNull
  public final TextView nativeAge;

  @NonNull
  public final AgeRestrictionTextView nativeAgeRestriction;

  @NonNull
  public final MaterialButton nativeCta;

  @NonNull
  public final ImageView nativeIcon;

  @NonNull
  public final TextView nativeText;

  /**
   * The only view typed as RichTextView, from the core UI module, with id native_title.
   */
  @NonNull
  public final RichTextView nativeTitle;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView sponsored;

  @NonNull
  public final Barrier titleBarrier;

  @NonNull
  public final TextView warning;

  /**
   * Takes the views in the order bind finds them; it is private, so bind is its only caller and
   * every argument has already passed that method's null check.
   */
  private LayoutNativeBigBinding(@NonNull ConstraintLayout rootView,
      @NonNull AdFoxRatingView adfoxRatingView, @NonNull TextView age,
      @NonNull LinearLayout ageContainer, @NonNull Barrier barrier1, @NonNull View divider,
      @NonNull ImageView favicon, @NonNull ImageView feedback,
      @NonNull ShapeableImageView feedbackBackground, @NonNull FrameLayout mediaContainer,
      @NonNull TextView nativeAge, @NonNull AgeRestrictionTextView nativeAgeRestriction,
      @NonNull MaterialButton nativeCta, @NonNull ImageView nativeIcon,
      @NonNull TextView nativeText, @NonNull RichTextView nativeTitle, @NonNull TextView price,
      @NonNull TextView sponsored, @NonNull Barrier titleBarrier, @NonNull TextView warning) {
    this.rootView = rootView;
    this.adfoxRatingView = adfoxRatingView;
    this.age = age;
    this.ageContainer = ageContainer;
    this.barrier1 = barrier1;
    this.divider = divider;
    this.favicon = favicon;
    this.feedback = feedback;
    this.feedbackBackground = feedbackBackground;
    this.mediaContainer = mediaContainer;
    this.nativeAge = nativeAge;
    this.nativeAgeRestriction = nativeAgeRestriction;
    this.nativeCta = nativeCta;
    this.nativeIcon = nativeIcon;
    this.nativeText = nativeText;
    this.nativeTitle = nativeTitle;
    this.price = price;
    this.sponsored = sponsored;
    this.titleBarrier = titleBarrier;
    this.warning = warning;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNativeBigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent only for layout params and adds the root by hand; attachToParent true
   * with a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static LayoutNativeBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_native_big, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNativeBigBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so the first missing view can be reported below.
    int id;
    // Nineteen lookups, each searching the views below rootView. The block breaks at the first one
    // that returns null and skips the rest. For example, if nativeCta and warning were both
    // absent, it breaks at the twelfth step, nativeCta, and the message names nativeCta.
    missingId: {
      id = R.id.adfox_rating_view;
      // The generic lookup result is cast to the declared type, so a view of the wrong class under
      // this id throws ClassCastException here instead of returning null.
      AdFoxRatingView adfoxRatingView = ViewBindings.findChildViewById(rootView, id);
      if (adfoxRatingView == null) {
        break missingId;
      }

      id = R.id.age;
      TextView age = ViewBindings.findChildViewById(rootView, id);
      if (age == null) {
        break missingId;
      }

      id = R.id.age_container;
      LinearLayout ageContainer = ViewBindings.findChildViewById(rootView, id);
      if (ageContainer == null) {
        break missingId;
      }

      id = R.id.barrier1;
      Barrier barrier1 = ViewBindings.findChildViewById(rootView, id);
      if (barrier1 == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.favicon;
      ImageView favicon = ViewBindings.findChildViewById(rootView, id);
      if (favicon == null) {
        break missingId;
      }

      id = R.id.feedback;
      ImageView feedback = ViewBindings.findChildViewById(rootView, id);
      if (feedback == null) {
        break missingId;
      }

      id = R.id.feedback_background;
      ShapeableImageView feedbackBackground = ViewBindings.findChildViewById(rootView, id);
      if (feedbackBackground == null) {
        break missingId;
      }

      id = R.id.media_container;
      FrameLayout mediaContainer = ViewBindings.findChildViewById(rootView, id);
      if (mediaContainer == null) {
        break missingId;
      }

      id = R.id.nativeAge;
      TextView nativeAge = ViewBindings.findChildViewById(rootView, id);
      if (nativeAge == null) {
        break missingId;
      }

      id = R.id.nativeAgeRestriction;
      AgeRestrictionTextView nativeAgeRestriction = ViewBindings.findChildViewById(rootView, id);
      if (nativeAgeRestriction == null) {
        break missingId;
      }

      id = R.id.nativeCta;
      MaterialButton nativeCta = ViewBindings.findChildViewById(rootView, id);
      if (nativeCta == null) {
        break missingId;
      }

      id = R.id.nativeIcon;
      ImageView nativeIcon = ViewBindings.findChildViewById(rootView, id);
      if (nativeIcon == null) {
        break missingId;
      }

      id = R.id.nativeText;
      TextView nativeText = ViewBindings.findChildViewById(rootView, id);
      if (nativeText == null) {
        break missingId;
      }

      id = R.id.native_title;
      RichTextView nativeTitle = ViewBindings.findChildViewById(rootView, id);
      if (nativeTitle == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.sponsored;
      TextView sponsored = ViewBindings.findChildViewById(rootView, id);
      if (sponsored == null) {
        break missingId;
      }

      // The second Barrier, distinct from barrier1, with id title_barrier.
      id = R.id.title_barrier;
      Barrier titleBarrier = ViewBindings.findChildViewById(rootView, id);
      if (titleBarrier == null) {
        break missingId;
      }

      id = R.id.warning;
      TextView warning = ViewBindings.findChildViewById(rootView, id);
      if (warning == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new LayoutNativeBigBinding((ConstraintLayout) rootView, adfoxRatingView, age,
          ageContainer, barrier1, divider, favicon, feedback, feedbackBackground, mediaContainer,
          nativeAge, nativeAgeRestriction, nativeCta, nativeIcon, nativeText, nativeTitle, price,
          sponsored, titleBarrier, warning);
    }
    // getResourceName returns the full name in the form package:id/entry, so the message
    // identifies exactly which id had no view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
