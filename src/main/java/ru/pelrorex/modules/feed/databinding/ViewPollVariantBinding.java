/*
 * Binds the view_poll_variant layout, whose views are inflated straight into a parent the caller
 * supplies rather than under a root of their own. There is no detached inflate overload here.
 * inflate adds the layout's views to parent and then binds parent itself, so getRoot returns that
 * parent. bind checks eleven children, from a clipping layout and an image through the percent,
 * progress and promo views to a title and a constraint Barrier, and fails on the first one
 * missing.
 */
package ru.pelrorex.modules.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.core.ui.view.text.RichTextView;
import ru.pelrorex.modules.core.ui.view.text.SizeableTextView;
import ru.pelrorex.modules.feed.R;

public final class ViewPollVariantBinding implements ViewBinding {
  /**
   * Typed as a plain View because the root is whatever container the views were inflated into, not
   * a view from this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout clippingLayout;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RichTextView percent;

  /**
   * Declared as a plain View, so callers get no widget-specific methods from this field.
   */
  @NonNull
  public final View progress;

  @NonNull
  public final LinearLayout promo;

  @NonNull
  public final Button promoButton;

  @NonNull
  public final RichTextView promoCoefficient;

  @NonNull
  public final TextView promoText;

  @NonNull
  public final TextView promoTitle;

  @NonNull
  public final SizeableTextView title;

  @NonNull
  public final Barrier valueStartBarrier;

  private ViewPollVariantBinding(@NonNull View rootView, @NonNull LinearLayout clippingLayout,
      @NonNull ImageView image, @NonNull RichTextView percent, @NonNull View progress,
      @NonNull LinearLayout promo, @NonNull Button promoButton,
      @NonNull RichTextView promoCoefficient, @NonNull TextView promoText,
      @NonNull TextView promoTitle, @NonNull SizeableTextView title,
      @NonNull Barrier valueStartBarrier) {
    this.rootView = rootView;
    this.clippingLayout = clippingLayout;
    this.image = image;
    this.percent = percent;
    this.progress = progress;
    this.promo = promo;
    this.promoButton = promoButton;
    this.promoCoefficient = promoCoefficient;
    this.promoText = promoText;
    this.promoTitle = promoTitle;
    this.title = title;
    this.valueStartBarrier = valueStartBarrier;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPollVariantBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required here; a null parent fails fast with a NullPointerException naming parent,
    // before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null parent attaches the inflated views to parent. That
    // is why the next line binds parent rather than a new root, and the views are then searched
    // for under parent.
    inflater.inflate(R.layout.view_poll_variant, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewPollVariantBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // Eleven lookups run in this fixed order and each must succeed; the first failure leaves its
      // id in id and jumps to the error below.
      id = R.id.clipping_layout;
      LinearLayout clippingLayout = ViewBindings.findChildViewById(rootView, id);
      if (clippingLayout == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.percent;
      RichTextView percent = ViewBindings.findChildViewById(rootView, id);
      if (percent == null) {
        break missingId;
      }

      id = R.id.progress;
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.promo;
      LinearLayout promo = ViewBindings.findChildViewById(rootView, id);
      if (promo == null) {
        break missingId;
      }

      id = R.id.promo_button;
      Button promoButton = ViewBindings.findChildViewById(rootView, id);
      if (promoButton == null) {
        break missingId;
      }

      id = R.id.promo_coefficient;
      RichTextView promoCoefficient = ViewBindings.findChildViewById(rootView, id);
      if (promoCoefficient == null) {
        break missingId;
      }

      id = R.id.promo_text;
      TextView promoText = ViewBindings.findChildViewById(rootView, id);
      if (promoText == null) {
        break missingId;
      }

      id = R.id.promo_title;
      TextView promoTitle = ViewBindings.findChildViewById(rootView, id);
      if (promoTitle == null) {
        break missingId;
      }

      id = R.id.title;
      SizeableTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The Barrier is looked up like any other child, so the layout must give it this id or bind
      // fails, even though a Barrier draws nothing.
      id = R.id.valueStartBarrier;
      Barrier valueStartBarrier = ViewBindings.findChildViewById(rootView, id);
      if (valueStartBarrier == null) {
        break missingId;
      }

      // No cast is needed, because rootView is stored as the plain View it was passed as.
      return new ViewPollVariantBinding(rootView, clippingLayout, image, percent, progress, promo,
          promoButton, promoCoefficient, promoText, promoTitle, title, valueStartBarrier);
    }
    // Example: if every view up to promo_text is found but promo_title is missing, id holds
    // R.id.promo_title and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
