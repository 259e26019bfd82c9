/*
 * Gives typed access to the twenty required child views of the item_bet_of_day layout. Both
 * inflate overloads build the view tree and pass it to bind. bind can also be called on a root
 * that is already inflated. Either way the same lookups and failure rules apply. bind finds each
 * child by id and hands the results to the private constructor. The object then holds only final
 * view references, and getRoot returns the LinearLayout to attach.
 */
package ru.pelrorex.modules.feed_extended.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.core.ui.view.AgeRestrictionTextView;
import ru.pelrorex.modules.feed_extended.R;
import ru.pelrorex.modules.match.ui.views.WinlineCoefView;

public final class ItemBetOfDayBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; it is the same object bind received, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView betOfDayLabel;

  @NonNull
  public final ImageView bookmakerLogo;

  @NonNull
  public final View clickOverlay;

  /**
   * The three odds views are bound separately as draw, guest and home; each must be a
   * WinlineCoefView in the layout, or the typed assignment in bind fails with a
   * ClassCastException.
   */
  @NonNull
  public final WinlineCoefView coeffsDraw;

  @NonNull
  public final WinlineCoefView coeffsGuest;

  @NonNull
  public final WinlineCoefView coeffsHome;

  @NonNull
  public final View divider;

  /**
   * Guidelines only position other views inside a ConstraintLayout, yet they are still required
   * here: bind fails if any of the six is absent.
   */
  @NonNull
  public final Guideline guidelineBottomButton;

  @NonNull
  public final Guideline guidelineTopLogo;

  @NonNull
  public final Guideline innerRectBottom;

  @NonNull
  public final Guideline innerRectEnd;

  @NonNull
  public final Guideline innerRectStart;

  @NonNull
  public final Guideline innerRectTop;

  @NonNull
  public final ImageView logo1;

  @NonNull
  public final ImageView logo2;

  @NonNull
  public final TextView makeBet;

  @NonNull
  public final TextView matchTime;

  @NonNull
  public final TextView matchTitle;

  @NonNull
  public final AgeRestrictionTextView nativeAgeRestriction;

  @NonNull
  public final TextView tournament;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ItemBetOfDayBinding(@NonNull LinearLayout rootView, @NonNull TextView betOfDayLabel,
      @NonNull ImageView bookmakerLogo, @NonNull View clickOverlay,
      @NonNull WinlineCoefView coeffsDraw, @NonNull WinlineCoefView coeffsGuest,
      @NonNull WinlineCoefView coeffsHome, @NonNull View divider,
      @NonNull Guideline guidelineBottomButton, @NonNull Guideline guidelineTopLogo,
      @NonNull Guideline innerRectBottom, @NonNull Guideline innerRectEnd,
      @NonNull Guideline innerRectStart, @NonNull Guideline innerRectTop, @NonNull ImageView logo1,
      @NonNull ImageView logo2, @NonNull TextView makeBet, @NonNull TextView matchTime,
      @NonNull TextView matchTitle, @NonNull AgeRestrictionTextView nativeAgeRestriction,
      @NonNull TextView tournament) {
    this.rootView = rootView;
    this.betOfDayLabel = betOfDayLabel;
    this.bookmakerLogo = bookmakerLogo;
    this.clickOverlay = clickOverlay;
    this.coeffsDraw = coeffsDraw;
    this.coeffsGuest = coeffsGuest;
    this.coeffsHome = coeffsHome;
    this.divider = divider;
    this.guidelineBottomButton = guidelineBottomButton;
    this.guidelineTopLogo = guidelineTopLogo;
    this.innerRectBottom = innerRectBottom;
    this.innerRectEnd = innerRectEnd;
    this.innerRectStart = innerRectStart;
    this.innerRectTop = innerRectTop;
    this.logo1 = logo1;
    this.logo2 = logo2;
    this.makeBet = makeBet;
    this.matchTime = matchTime;
    this.matchTitle = matchTitle;
    this.nativeAgeRestriction = nativeAgeRestriction;
    this.tournament = tournament;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container; use the
   * three-argument form when the target parent is known.
   */
  @NonNull
  public static ItemBetOfDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBetOfDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching: the parent still supplies matching layout params, while
    // the addView below does the attaching, so bind receives the item root and not the parent.
    View root = inflater.inflate(R.layout.item_bet_of_day, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order and stop at the first missing view, so the error reports only the
   * earliest absent id in that order.
   */
  @NonNull
  public static ItemBetOfDayBinding bind(@NonNull View rootView) {
    // Leaves the block as soon as a required view is missing; id then names that view.
    int id;
    missingId: {
      // id is set before each lookup so that the shared error path after the block can name the
      // view that came back null.
      id = R.id.bet_of_day_label;
      TextView betOfDayLabel = ViewBindings.findChildViewById(rootView, id);
      if (betOfDayLabel == null) {
        break missingId;
      }

      id = R.id.bookmaker_logo;
      ImageView bookmakerLogo = ViewBindings.findChildViewById(rootView, id);
      if (bookmakerLogo == null) {
        break missingId;
      }

      id = R.id.click_overlay;
      View clickOverlay = ViewBindings.findChildViewById(rootView, id);
      if (clickOverlay == null) {
        break missingId;
      }

      id = R.id.coeffs_draw;
      WinlineCoefView coeffsDraw = ViewBindings.findChildViewById(rootView, id);
      if (coeffsDraw == null) {
        break missingId;
      }

      id = R.id.coeffs_guest;
      WinlineCoefView coeffsGuest = ViewBindings.findChildViewById(rootView, id);
      if (coeffsGuest == null) {
        break missingId;
      }

      id = R.id.coeffs_home;
      WinlineCoefView coeffsHome = ViewBindings.findChildViewById(rootView, id);
      if (coeffsHome == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.guideline_bottom_button;
      Guideline guidelineBottomButton = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottomButton == null) {
        break missingId;
      }

      id = R.id.guideline_top_logo;
      Guideline guidelineTopLogo = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTopLogo == null) {
        break missingId;
      }

      id = R.id.inner_rect_bottom;
      Guideline innerRectBottom = ViewBindings.findChildViewById(rootView, id);
      if (innerRectBottom == null) {
        break missingId;
      }

      id = R.id.inner_rect_end;
      Guideline innerRectEnd = ViewBindings.findChildViewById(rootView, id);
      if (innerRectEnd == null) {
        break missingId;
      }

      id = R.id.inner_rect_start;
      Guideline innerRectStart = ViewBindings.findChildViewById(rootView, id);
      if (innerRectStart == null) {
        break missingId;
      }

      id = R.id.inner_rect_top;
      Guideline innerRectTop = ViewBindings.findChildViewById(rootView, id);
      if (innerRectTop == null) {
        break missingId;
      }

      id = R.id.logo1;
      ImageView logo1 = ViewBindings.findChildViewById(rootView, id);
      if (logo1 == null) {
        break missingId;
      }

      id = R.id.logo2;
      ImageView logo2 = ViewBindings.findChildViewById(rootView, id);
      if (logo2 == null) {
        break missingId;
      }

      id = R.id.make_bet;
      TextView makeBet = ViewBindings.findChildViewById(rootView, id);
      if (makeBet == null) {
        break missingId;
      }

      id = R.id.match_time;
      TextView matchTime = ViewBindings.findChildViewById(rootView, id);
      if (matchTime == null) {
        break missingId;
      }

      id = R.id.match_title;
      TextView matchTitle = ViewBindings.findChildViewById(rootView, id);
      if (matchTitle == null) {
        break missingId;
      }

      id = R.id.nativeAgeRestriction;
      AgeRestrictionTextView nativeAgeRestriction = ViewBindings.findChildViewById(rootView, id);
      if (nativeAgeRestriction == null) {
        break missingId;
      }

      id = R.id.tournament;
      TextView tournament = ViewBindings.findChildViewById(rootView, id);
      if (tournament == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded; a root that is not a LinearLayout fails
      // this cast only after every child was found.
      return new ItemBetOfDayBinding((LinearLayout) rootView, betOfDayLabel, bookmakerLogo,
          clickOverlay, coeffsDraw, coeffsGuest, coeffsHome, divider, guidelineBottomButton,
          guidelineTopLogo, innerRectBottom, innerRectEnd, innerRectStart, innerRectTop, logo1,
          logo2, makeBet, matchTime, matchTitle, nativeAgeRestriction, tournament);
    }
    // Example: if bet_of_day_label is found but bookmaker_logo is not, id still holds
    // R.id.bookmaker_logo, and getResourceName turns it into a package:id/bookmaker_logo name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException, so a caller that wants to recover
    // must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
