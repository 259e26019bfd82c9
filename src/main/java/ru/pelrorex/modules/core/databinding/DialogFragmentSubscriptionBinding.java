/*
 * Binds the dialog_fragment_subscription layout, a ScrollView root with a logo image, a
 * LinearLayout background, a divider, a RichTextView, a button and three text views. inflate
 * builds the tree and passes it to bind, which resolves the eight children one after another,
 * using a single id variable to track the current lookup. Any absent child ends binding with a
 * NullPointerException that carries that child's resource name, so a returned holder has all eight
 * fields set.
 */
package ru.pelrorex.modules.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.core.R;
import ru.pelrorex.modules.core.ui.view.text.RichTextView;

public final class DialogFragmentSubscriptionBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView amediatekaLogo;

  @NonNull
  public final LinearLayout background;

  /**
   * divider is typed only as View, so any view type under that id binds.
   */
  @NonNull
  public final View divider;

  /**
   * A layout that puts a different view class under not_now fails with ClassCastException during
   * bind.
   */
  @NonNull
  public final RichTextView notNow;

  @NonNull
  public final Button subscriptionBtn;

  @NonNull
  public final TextView textAmediateka;

  @NonNull
  public final TextView textSubscription;

  @NonNull
  public final TextView titleSubscription;

  private DialogFragmentSubscriptionBinding(@NonNull ScrollView rootView,
      @NonNull ImageView amediatekaLogo, @NonNull LinearLayout background, @NonNull View divider,
      @NonNull RichTextView notNow, @NonNull Button subscriptionBtn,
      @NonNull TextView textAmediateka, @NonNull TextView textSubscription,
      @NonNull TextView titleSubscription) {
    this.rootView = rootView;
    this.amediatekaLogo = amediatekaLogo;
    this.background = background;
    this.divider = divider;
    this.notNow = notNow;
    this.subscriptionBtn = subscriptionBtn;
    this.textAmediateka = textAmediateka;
    this.textSubscription = textSubscription;
    this.titleSubscription = titleSubscription;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params but does not attach to it, so root is the
    // ScrollView itself and not parent.
    View root = inflater.inflate(R.layout.dialog_fragment_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentSubscriptionBinding bind(@NonNull View rootView) {
    // Looks up each required child; breaks out with the id of the first missing one.
    int id;
    // Lookups follow the field order. When adding a view, set id before its lookup; otherwise the
    // error message would name the previous view.
    missingId: {
      id = R.id.amediateka_logo;
      ImageView amediatekaLogo = ViewBindings.findChildViewById(rootView, id);
      if (amediatekaLogo == null) {
        break missingId;
      }

      id = R.id.background;
      LinearLayout background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.not_now;
      RichTextView notNow = ViewBindings.findChildViewById(rootView, id);
      if (notNow == null) {
        break missingId;
      }

      id = R.id.subscription_btn;
      Button subscriptionBtn = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionBtn == null) {
        break missingId;
      }

      id = R.id.text_amediateka;
      TextView textAmediateka = ViewBindings.findChildViewById(rootView, id);
      if (textAmediateka == null) {
        break missingId;
      }

      id = R.id.text_subscription;
      TextView textSubscription = ViewBindings.findChildViewById(rootView, id);
      if (textSubscription == null) {
        break missingId;
      }

      id = R.id.title_subscription;
      TextView titleSubscription = ViewBindings.findChildViewById(rootView, id);
      if (titleSubscription == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order. Several arguments are
      // TextViews, so a swap would still compile and bind the texts to the wrong fields.
      return new DialogFragmentSubscriptionBinding((ScrollView) rootView, amediatekaLogo, background,
          divider, notNow, subscriptionBtn, textAmediateka, textSubscription, titleSubscription);
    }
    // For example, if the first six views are found and text_subscription is absent, id is
    // text_subscription's id and the message ends in its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
