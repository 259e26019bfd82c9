/*
 * Gives typed access to a ConstraintLayout item made of an AgeRestrictionTextView, two
 * MaterialButtons and a Barrier. The inflate overloads create the view and pass it to bind, and
 * bind can also wrap a root inflated elsewhere. bind looks up the four children in a fixed order
 * and either returns a binding holding all of them or throws, so no field is ever null.
 */
package ru.pelrorex.modules.match_center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.pelrorex.modules.core.ui.view.AgeRestrictionTextView;
import ru.pelrorex.modules.match_center.R;

public final class ItemMatchCenterFonbetPromoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AgeRestrictionTextView ageRestriction;

  @NonNull
  public final MaterialButton bonusButton;

  @NonNull
  public final MaterialButton broadcastButton;

  @NonNull
  public final Barrier endBarrier;

  private ItemMatchCenterFonbetPromoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AgeRestrictionTextView ageRestriction, @NonNull MaterialButton bonusButton,
      @NonNull MaterialButton broadcastButton, @NonNull Barrier endBarrier) {
    this.rootView = rootView;
    this.ageRestriction = ageRestriction;
    this.bonusButton = bonusButton;
    this.broadcastButton = broadcastButton;
    this.endBarrier = endBarrier;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMatchCenterFonbetPromoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMatchCenterFonbetPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters from parent
    // without adding the view; adding happens only below, when attachToParent is true.
    View root = inflater.inflate(R.layout.item_match_center_fonbet_promo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMatchCenterFonbetPromoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run age restriction, bonus button, broadcast button, then end barrier. The first
    // absent one breaks out, so only that id is reported even if later ones are missing too.
    missingId: {
      id = R.id.age_restriction;
      AgeRestrictionTextView ageRestriction = ViewBindings.findChildViewById(rootView, id);
      if (ageRestriction == null) {
        break missingId;
      }

      id = R.id.bonus_button;
      MaterialButton bonusButton = ViewBindings.findChildViewById(rootView, id);
      if (bonusButton == null) {
        break missingId;
      }

      id = R.id.broadcast_button;
      MaterialButton broadcastButton = ViewBindings.findChildViewById(rootView, id);
      if (broadcastButton == null) {
        break missingId;
      }

      id = R.id.end_barrier;
      Barrier endBarrier = ViewBindings.findChildViewById(rootView, id);
      if (endBarrier == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException after all four
      // lookups have succeeded.
      return new ItemMatchCenterFonbetPromoBinding((ConstraintLayout) rootView, ageRestriction,
          bonusButton, broadcastButton, endBarrier);
    }
    // getResourceName gives the id in package:id/entry form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
