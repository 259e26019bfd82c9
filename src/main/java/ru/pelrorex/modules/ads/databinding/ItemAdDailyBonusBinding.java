/*
 * Wraps a ConstraintLayout item with a logo, title, text, button image, divider, age-restriction
 * label and three Guidelines. inflate creates the views, and bind finds each of the nine children
 * by ID. The lookups run in a fixed sequence, and bind throws on the first missing child, so a
 * binding always has every field set. Callers reach the views through the public fields after
 * binding.
 */
package ru.pelrorex.modules.ads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.ads.R;
import ru.pelrorex.modules.core.ui.view.AgeRestrictionTextView;

/**
 * A view binding for {@link ConstraintLayout}. This class is generated.
 */
public final class ItemAdDailyBonusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AgeRestrictionTextView ageRestriction;

  @NonNull
  public final ImageView button;

  /**
   * Typed only as View, so any view with this ID satisfies the lookup.
   */
  @NonNull
  public final View divider;

  /**
   * end, start and top are Guideline children that position other views in the constraint layout;
   * they are bound like ordinary views.
   */
  @NonNull
  public final Guideline end;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final Guideline start;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView title;

  @NonNull
  public final Guideline top;

  private ItemAdDailyBonusBinding(@NonNull ConstraintLayout rootView,
      @NonNull AgeRestrictionTextView ageRestriction, @NonNull ImageView button,
      @NonNull View divider, @NonNull Guideline end, @NonNull ImageView logo,
      @NonNull Guideline start, @NonNull TextView text, @NonNull TextView title,
      @NonNull Guideline top) {
    this.rootView = rootView;
    this.ageRestriction = ageRestriction;
    this.button = button;
    this.divider = divider;
    this.end = end;
    this.logo = logo;
    this.start = start;
    this.text = text;
    this.title = title;
    this.top = top;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdDailyBonusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdDailyBonusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation without attaching keeps bind's input as the ConstraintLayout root.
    View root = inflater.inflate(R.layout.item_ad_daily_bonus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdDailyBonusBinding bind(@NonNull View rootView) {
    // Nine lookups in declaration order; for example, if button and logo are both missing, id
    // stops at R.id.button because it is checked first.
    int id;
    missingId: {
      id = R.id.age_restriction;
      // The generic findChildViewById return is assigned to the declared type, so a child of
      // another type throws ClassCastException.
      AgeRestrictionTextView ageRestriction = ViewBindings.findChildViewById(rootView, id);
      if (ageRestriction == null) {
        break missingId;
      }

      id = R.id.button;
      ImageView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.end;
      Guideline end = ViewBindings.findChildViewById(rootView, id);
      if (end == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.start;
      Guideline start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top;
      Guideline top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all children are found, so a wrong root
      // type surfaces last.
      return new ItemAdDailyBonusBinding((ConstraintLayout) rootView, ageRestriction, button,
          divider, end, logo, start, text, title, top);
    }
    // For a missing logo, the message is the fixed prefix followed by the resource name ending in
    // id/logo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
