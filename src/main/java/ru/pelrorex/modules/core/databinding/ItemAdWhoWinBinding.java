/*
 * Wraps the views of the item_ad_who_win layout. inflate builds the view tree and hands it to
 * bind, which looks up twelve child views by id. bind either returns a binding or throws an
 * exception naming the first id it could not find. All twelve views must exist for bind to
 * succeed, but only seven of them are exposed as public fields, together with the root returned by
 * getRoot.
 */
package ru.pelrorex.modules.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import ru.pelrorex.modules.core.R;

public final class ItemAdWhoWinBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bannerBackground;

  @NonNull
  public final Button buttonTeam1;

  @NonNull
  public final Button buttonTeam2;

  @NonNull
  public final View clickOverlay;

  @NonNull
  public final ImageView team1Logo;

  @NonNull
  public final ImageView team2Logo;

  @NonNull
  public final TextView textPromo;

  /**
   * The constructor is private, so instances come only from bind after every lookup has succeeded,
   * which means every argument is non-null.
   */
  private ItemAdWhoWinBinding(@NonNull ConstraintLayout rootView, @NonNull View bannerBackground,
      @NonNull Button buttonTeam1, @NonNull Button buttonTeam2,
      @NonNull LinearLayout buttonsLayout, @NonNull View clickOverlay,
      @NonNull Guideline contentEnd, @NonNull Guideline contentStart,
      @NonNull TextView nativeAgeRestriction, @NonNull Space spaceBottom,
      @NonNull ImageView team1Logo, @NonNull ImageView team2Logo, @NonNull TextView textPromo) {
    this.rootView = rootView;
    this.bannerBackground = bannerBackground;
    this.buttonTeam1 = buttonTeam1;
    this.buttonTeam2 = buttonTeam2;
    this.clickOverlay = clickOverlay;
    this.team1Logo = team1Logo;
    this.team2Logo = team2Logo;
    this.textPromo = textPromo;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdWhoWinBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets the parent supply layout parameters to the
    // root. Attaching is done separately, so passing true adds the root as the parent's last
    // child.
    View root = inflater.inflate(R.layout.item_ad_who_win, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdWhoWinBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labelled block lets any failed lookup jump to the error path below while id still holds
    // the failing id. The return inside the block is reached only when all twelve lookups succeed.
    missingId: {
      id = R.id.banner_background;
      View bannerBackground = rootView.findViewById(id);
      if (bannerBackground == null) {
        break missingId;
      }

      id = R.id.button_team1;
      Button buttonTeam1 = rootView.findViewById(id);
      if (buttonTeam1 == null) {
        break missingId;
      }

      id = R.id.button_team2;
      Button buttonTeam2 = rootView.findViewById(id);
      if (buttonTeam2 == null) {
        break missingId;
      }

      id = R.id.buttons_layout;
      LinearLayout buttonsLayout = rootView.findViewById(id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = R.id.click_overlay;
      View clickOverlay = rootView.findViewById(id);
      if (clickOverlay == null) {
        break missingId;
      }

      id = R.id.content_end;
      Guideline contentEnd = rootView.findViewById(id);
      if (contentEnd == null) {
        break missingId;
      }

      id = R.id.content_start;
      Guideline contentStart = rootView.findViewById(id);
      if (contentStart == null) {
        break missingId;
      }

      id = R.id.nativeAgeRestriction;
      TextView nativeAgeRestriction = rootView.findViewById(id);
      if (nativeAgeRestriction == null) {
        break missingId;
      }

      id = R.id.space_bottom;
      Space spaceBottom = rootView.findViewById(id);
      if (spaceBottom == null) {
        break missingId;
      }

      id = R.id.team1_logo;
      ImageView team1Logo = rootView.findViewById(id);
      if (team1Logo == null) {
        break missingId;
      }

      id = R.id.team2_logo;
      ImageView team2Logo = rootView.findViewById(id);
      if (team2Logo == null) {
        break missingId;
      }

      id = R.id.text_promo;
      TextView textPromo = rootView.findViewById(id);
      if (textPromo == null) {
        break missingId;
      }

      // The cast expects the root to be a ConstraintLayout; any other root type throws
      // ClassCastException after all the lookups have passed.
      return new ItemAdWhoWinBinding((ConstraintLayout) rootView, bannerBackground, buttonTeam1,
          buttonTeam2, buttonsLayout, clickOverlay, contentEnd, contentStart, nativeAgeRestriction,
          spaceBottom, team1Logo, team2Logo, textPromo);
    }
    // getResourceName turns the numeric id into its package-qualified name, so the message names
    // the missing view instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as an unchecked NullPointerException, which surfaces from either
    // bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
