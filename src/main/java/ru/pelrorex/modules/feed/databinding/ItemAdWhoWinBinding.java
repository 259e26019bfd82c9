/*
 * Inflates the item_ad_who_win layout and keeps typed references to its ConstraintLayout root and
 * twelve child views, so callers reach them without repeated id lookups. Both inflate overloads
 * end in bind, which looks up every required id under the root in field order. It builds the
 * holder only when all twelve are found. The fields are final and set once in the private
 * constructor, so a holder always refers to a single inflated tree.
 */
package ru.pelrorex.modules.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.core.ui.view.AgeRestrictionTextView;
import ru.pelrorex.modules.feed.R;

public final class ItemAdWhoWinBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which returns it already typed as ConstraintLayout
   * because bind casts the root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bannerBackground;

  @NonNull
  public final Button buttonTeam1;

  @NonNull
  public final Button buttonTeam2;

  @NonNull
  public final LinearLayout buttonsLayout;

  @NonNull
  public final View clickOverlay;

  @NonNull
  public final Guideline contentEnd;

  @NonNull
  public final Guideline contentStart;

  @NonNull
  public final AgeRestrictionTextView nativeAgeRestriction;

  @NonNull
  public final Space spaceBottom;

  @NonNull
  public final ImageView team1Logo;

  @NonNull
  public final ImageView team2Logo;

  @NonNull
  public final TextView textPromo;

  /**
   * Called only from bind, after all twelve lookups have returned non-null, so no public field of
   * a built holder is null.
   */
  private ItemAdWhoWinBinding(@NonNull ConstraintLayout rootView, @NonNull View bannerBackground,
      @NonNull Button buttonTeam1, @NonNull Button buttonTeam2, @NonNull LinearLayout buttonsLayout,
      @NonNull View clickOverlay, @NonNull Guideline contentEnd, @NonNull Guideline contentStart,
      @NonNull AgeRestrictionTextView nativeAgeRestriction, @NonNull Space spaceBottom,
      @NonNull ImageView team1Logo, @NonNull ImageView team2Logo, @NonNull TextView textPromo) {
    this.rootView = rootView;
    this.bannerBackground = bannerBackground;
    this.buttonTeam1 = buttonTeam1;
    this.buttonTeam2 = buttonTeam2;
    this.buttonsLayout = buttonsLayout;
    this.clickOverlay = clickOverlay;
    this.contentEnd = contentEnd;
    this.contentStart = contentStart;
    this.nativeAgeRestriction = nativeAgeRestriction;
    this.spaceBottom = spaceBottom;
    this.team1Logo = team1Logo;
    this.team2Logo = team2Logo;
    this.textPromo = textPromo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdWhoWinBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching. LayoutInflater therefore has no container to build layout
    // params from, and the caller adds the view to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdWhoWinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned view is the item root and not the
    // parent. With true, inflate would return the parent and bind would search the wrong tree. The
    // parent, when given, still shapes the root's layout params.
    View root = inflater.inflate(R.layout.item_ad_who_win, parent, false);
    // A true attachToParent with a null parent fails at addView with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attaching, so a missing child throws only after the view is already
    // inside the parent.
    return bind(root);
  }

  @NonNull
  public static ItemAdWhoWinBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.banner_background;
      // findChildViewById returns null instead of throwing when the id is absent, which is what
      // lets each step test the result and break out.
      View bannerBackground = ViewBindings.findChildViewById(rootView, id);
      if (bannerBackground == null) {
        break missingId;
      }

      id = R.id.button_team1;
      Button buttonTeam1 = ViewBindings.findChildViewById(rootView, id);
      if (buttonTeam1 == null) {
        break missingId;
      }

      id = R.id.button_team2;
      Button buttonTeam2 = ViewBindings.findChildViewById(rootView, id);
      if (buttonTeam2 == null) {
        break missingId;
      }

      id = R.id.buttons_layout;
      LinearLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = R.id.click_overlay;
      View clickOverlay = ViewBindings.findChildViewById(rootView, id);
      if (clickOverlay == null) {
        break missingId;
      }

      id = R.id.content_end;
      Guideline contentEnd = ViewBindings.findChildViewById(rootView, id);
      if (contentEnd == null) {
        break missingId;
      }

      id = R.id.content_start;
      Guideline contentStart = ViewBindings.findChildViewById(rootView, id);
      if (contentStart == null) {
        break missingId;
      }

      id = R.id.nativeAgeRestriction;
      // The result is assigned to the project's AgeRestrictionTextView type. A view of another
      // class under this id throws ClassCastException here rather than reaching the missing-view
      // error.
      AgeRestrictionTextView nativeAgeRestriction = ViewBindings.findChildViewById(rootView, id);
      if (nativeAgeRestriction == null) {
        break missingId;
      }

      id = R.id.space_bottom;
      Space spaceBottom = ViewBindings.findChildViewById(rootView, id);
      if (spaceBottom == null) {
        break missingId;
      }

      id = R.id.team1_logo;
      ImageView team1Logo = ViewBindings.findChildViewById(rootView, id);
      if (team1Logo == null) {
        break missingId;
      }

      id = R.id.team2_logo;
      ImageView team2Logo = ViewBindings.findChildViewById(rootView, id);
      if (team2Logo == null) {
        break missingId;
      }

      id = R.id.text_promo;
      TextView textPromo = ViewBindings.findChildViewById(rootView, id);
      if (textPromo == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is cast, not looked up, so a root that
      // is not a ConstraintLayout throws ClassCastException even when all children exist.
      return new ItemAdWhoWinBinding((ConstraintLayout) rootView, bannerBackground, buttonTeam1,
          buttonTeam2, buttonsLayout, clickOverlay, contentEnd, contentStart, nativeAgeRestriction,
          spaceBottom, team1Logo, team2Logo, textPromo);
    }
    // id still holds the value from the check that failed, because each step assigns it before its
    // lookup. The name comes out in the form package:id/text_promo when the last check fails.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so neither bind nor inflate ever hands out a partly filled
    // holder.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
