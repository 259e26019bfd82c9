/*
 * Holds typed references to the fifteen child views of the activity_buy_subscription layout, whose
 * root must be a LinearLayout. They include three BuySubscriptionPane views for month, year and
 * forever, legal-text views, a scroll container, a thank-you text and a zero-data view. inflate
 * creates the view tree and passes its root to bind. bind resolves each child by id in a fixed
 * order and creates the binding only when all fifteen are found. Callers then reach the views
 * through the public fields and the root through getRoot.
 */
package ru.pelrorex.modules.purchases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.core.ui.view.BuySubscriptionPane;
import ru.pelrorex.modules.core.ui.view.ElevatedToolBar;
import ru.pelrorex.modules.core.ui.view.ZeroDataView;
import ru.pelrorex.modules.core.ui.view.text.RichTextView;
import ru.pelrorex.modules.purchases.R;

public final class ActivityBuySubscriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView amediatekaLogo;

  @NonNull
  public final RichTextView amediatekaPresentLabel;

  @NonNull
  public final ConstraintLayout amediatekaPromo;

  @NonNull
  public final View divider;

  /**
   * forMonth, forYear and forever share one view type, so they are told apart only by the ids bind
   * looks them up with, not by type.
   */
  @NonNull
  public final BuySubscriptionPane forMonth;

  @NonNull
  public final BuySubscriptionPane forYear;

  @NonNull
  public final BuySubscriptionPane forever;

  @NonNull
  public final LinearLayout noAdsForever;

  @NonNull
  public final TextView preamble;

  @NonNull
  public final TextView privacyPolicy;

  @NonNull
  public final ScrollView purchases;

  @NonNull
  public final TextView termsOfUse;

  @NonNull
  public final RichTextView thankYou;

  @NonNull
  public final ElevatedToolBar toolbar;

  @NonNull
  public final ZeroDataView zeroData;

  /**
   * Private so that instances come only from bind, which guarantees every field below refers to a
   * view that was actually found.
   */
  private ActivityBuySubscriptionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView amediatekaLogo, @NonNull RichTextView amediatekaPresentLabel,
      @NonNull ConstraintLayout amediatekaPromo, @NonNull View divider,
      @NonNull BuySubscriptionPane forMonth, @NonNull BuySubscriptionPane forYear,
      @NonNull BuySubscriptionPane forever, @NonNull LinearLayout noAdsForever,
      @NonNull TextView preamble, @NonNull TextView privacyPolicy, @NonNull ScrollView purchases,
      @NonNull TextView termsOfUse, @NonNull RichTextView thankYou, @NonNull ElevatedToolBar toolbar,
      @NonNull ZeroDataView zeroData) {
    this.rootView = rootView;
    this.amediatekaLogo = amediatekaLogo;
    this.amediatekaPresentLabel = amediatekaPresentLabel;
    this.amediatekaPromo = amediatekaPromo;
    this.divider = divider;
    this.forMonth = forMonth;
    this.forYear = forYear;
    this.forever = forever;
    this.noAdsForever = noAdsForever;
    this.preamble = preamble;
    this.privacyPolicy = privacyPolicy;
    this.purchases = purchases;
    this.termsOfUse = termsOfUse;
    this.thankYou = thankYou;
    this.toolbar = toolbar;
    this.zeroData = zeroData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBuySubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so root attributes that depend on a parent's LayoutParams are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBuySubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the inflated root itself;
    // attaching, if requested, happens on the next lines.
    View root = inflater.inflate(R.layout.activity_buy_subscription, parent, false);
    if (attachToParent) {
      // parent is @Nullable, yet attachToParent set to true with a null parent fails here with a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBuySubscriptionBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Lookups run in the order below and stop at the first null. When several views are missing,
    // only the first one checked is reported.
    missingId: {
      // Field names are the camel-case form of these ids, such as amediateka_logo to
      // amediatekaLogo; zeroData's id is already camel-case.
      id = R.id.amediateka_logo;
      ImageView amediatekaLogo = ViewBindings.findChildViewById(rootView, id);
      if (amediatekaLogo == null) {
        break missingId;
      }

      id = R.id.amediateka_present_label;
      RichTextView amediatekaPresentLabel = ViewBindings.findChildViewById(rootView, id);
      if (amediatekaPresentLabel == null) {
        break missingId;
      }

      id = R.id.amediateka_promo;
      ConstraintLayout amediatekaPromo = ViewBindings.findChildViewById(rootView, id);
      if (amediatekaPromo == null) {
        break missingId;
      }

      // divider and toolbar use the same id names as in the Amediateka binding. findChildViewById
      // searches only below rootView, so the same names in two layouts do not collide.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.for_month;
      BuySubscriptionPane forMonth = ViewBindings.findChildViewById(rootView, id);
      if (forMonth == null) {
        break missingId;
      }

      id = R.id.for_year;
      BuySubscriptionPane forYear = ViewBindings.findChildViewById(rootView, id);
      if (forYear == null) {
        break missingId;
      }

      id = R.id.forever;
      BuySubscriptionPane forever = ViewBindings.findChildViewById(rootView, id);
      if (forever == null) {
        break missingId;
      }

      // Typed as LinearLayout, unlike forever just above, which is a BuySubscriptionPane; swapping
      // the two ids in the layout would cause a ClassCastException here.
      id = R.id.no_ads_forever;
      LinearLayout noAdsForever = ViewBindings.findChildViewById(rootView, id);
      if (noAdsForever == null) {
        break missingId;
      }

      id = R.id.preamble;
      TextView preamble = ViewBindings.findChildViewById(rootView, id);
      if (preamble == null) {
        break missingId;
      }

      id = R.id.privacy_policy;
      TextView privacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicy == null) {
        break missingId;
      }

      id = R.id.purchases;
      ScrollView purchases = ViewBindings.findChildViewById(rootView, id);
      if (purchases == null) {
        break missingId;
      }

      id = R.id.terms_of_use;
      TextView termsOfUse = ViewBindings.findChildViewById(rootView, id);
      if (termsOfUse == null) {
        break missingId;
      }

      id = R.id.thank_you;
      RichTextView thankYou = ViewBindings.findChildViewById(rootView, id);
      if (thankYou == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ElevatedToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.zeroData;
      ZeroDataView zeroData = ViewBindings.findChildViewById(rootView, id);
      if (zeroData == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed. The cast requires the layout's root to be
      // a LinearLayout.
      return new ActivityBuySubscriptionBinding((LinearLayout) rootView, amediatekaLogo,
          amediatekaPresentLabel, amediatekaPromo, divider, forMonth, forYear, forever, noAdsForever,
          preamble, privacyPolicy, purchases, termsOfUse, thankYou, toolbar, zeroData);
    }
    // id still holds the value from the failed lookup, so for a missing for_year the message ends
    // with that package's id/for_year.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
