/*
 * Wraps the bookmaker bottom-sheet layout, giving typed fields for its logo, rating, bonus count,
 * bonus button, description, close button, and header and content containers. Its ConstraintLayout
 * root is also exposed as bottomSheet. Both inflate overloads end in bind, which looks up the
 * child views in a fixed order and stops at the first one that is absent, throwing an exception
 * that names that view's resource. Every field is final and is set once in the private
 * constructor.
 */
package ru.pelrorex.modules.bookmaker_bonus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.bookmaker.bonus.ui.views.BookmakerBonusButton;
import ru.pelrorex.modules.bookmaker_bonus.R;

public final class FragmentBookmakerBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BookmakerBonusButton bonusButton;

  @NonNull
  public final TextView bonusCount;

  @NonNull
  public final ImageView bookmakerLogo;

  @NonNull
  public final RatingBar bookmakerRating;

  /**
   * Always the same object as rootView: bind passes the cast root for both parameters.
   */
  @NonNull
  public final ConstraintLayout bottomSheet;

  @NonNull
  public final TextView closeButton;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView description;

  @NonNull
  public final LinearLayout header;

  private FragmentBookmakerBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull BookmakerBonusButton bonusButton, @NonNull TextView bonusCount,
      @NonNull ImageView bookmakerLogo, @NonNull RatingBar bookmakerRating,
      @NonNull ConstraintLayout bottomSheet, @NonNull TextView closeButton,
      @NonNull LinearLayout content, @NonNull TextView description, @NonNull LinearLayout header) {
    this.rootView = rootView;
    this.bonusButton = bonusButton;
    this.bonusCount = bonusCount;
    this.bookmakerLogo = bookmakerLogo;
    this.bookmakerRating = bookmakerRating;
    this.bottomSheet = bottomSheet;
    this.closeButton = closeButton;
    this.content = content;
    this.description = description;
    this.header = header;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookmakerBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout parameters from, so the
    // root's layout attributes that depend on a parent are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookmakerBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added by hand below, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_bookmaker_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookmakerBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // The checks run in declaration order. For example, if bonusButton and bonusCount are found
    // but bookmakerLogo is not, id is left at R.id.bookmakerLogo and none of the later lookups
    // run.
    missingId: {
      id = R.id.bonusButton;
      BookmakerBonusButton bonusButton = ViewBindings.findChildViewById(rootView, id);
      if (bonusButton == null) {
        break missingId;
      }

      id = R.id.bonusCount;
      TextView bonusCount = ViewBindings.findChildViewById(rootView, id);
      if (bonusCount == null) {
        break missingId;
      }

      id = R.id.bookmakerLogo;
      ImageView bookmakerLogo = ViewBindings.findChildViewById(rootView, id);
      if (bookmakerLogo == null) {
        break missingId;
      }

      id = R.id.bookmakerRating;
      RatingBar bookmakerRating = ViewBindings.findChildViewById(rootView, id);
      if (bookmakerRating == null) {
        break missingId;
      }

      // bottomSheet is the root view itself, so it needs no lookup and no null check. A root of
      // another type fails here with ClassCastException.
      ConstraintLayout bottomSheet = (ConstraintLayout) rootView;

      id = R.id.closeButton;
      TextView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      return new FragmentBookmakerBottomSheetBinding((ConstraintLayout) rootView, bonusButton,
          bonusCount, bookmakerLogo, bookmakerRating, bottomSheet, closeButton, content,
          description, header);
    }
    // getResourceName turns the numeric ID into its full resource name, so the message shows which
    // view was absent instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
