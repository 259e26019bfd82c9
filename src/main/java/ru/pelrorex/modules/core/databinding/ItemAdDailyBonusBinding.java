/*
 * Binds the daily bonus ad item layout. inflate builds it under an optional parent and passes the
 * root to bind, which looks up nine children under a ConstraintLayout root: an age restriction
 * text, three guidelines, two images, a divider and two texts. The binding keeps the root plus
 * button, divider, logo, text and title as public final fields. The age restriction view and the
 * guidelines must also be present for bind to succeed, and a missing child raises a
 * NullPointerException naming its resource id.
 */
package ru.pelrorex.modules.core.databinding;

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

import ru.pelrorex.modules.core.R;
import ru.pelrorex.modules.core.ui.view.AgeRestrictionTextView;

public final class ItemAdDailyBonusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView button;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView title;

  private ItemAdDailyBonusBinding(@NonNull ConstraintLayout rootView,
      @NonNull AgeRestrictionTextView ageRestriction, @NonNull ImageView button,
      @NonNull View divider, @NonNull Guideline end, @NonNull ImageView logo,
      @NonNull Guideline start, @NonNull TextView text, @NonNull TextView title,
      @NonNull Guideline top) {
    this.rootView = rootView;
    this.button = button;
    this.divider = divider;
    this.logo = logo;
    this.text = text;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdDailyBonusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root take layout params suited to
    // parent, while inflate still returns the item root. The root is added by hand only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_ad_daily_bonus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdDailyBonusBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // With nine lookups, the labeled block keeps a single error path, and id tracks the current
    // lookup. For example, a missing top guideline, checked last, is reported only when all eight
    // earlier views were found.
    missingId: {
      id = R.id.age_restriction;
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

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ItemAdDailyBonusBinding((ConstraintLayout) rootView, ageRestriction, button,
          divider, end, logo, start, text, title, top);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
