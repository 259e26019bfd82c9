/*
 * Wraps the coefficients footer layout, giving typed fields for an AgeRestrictionTextView named
 * advertismentMark and a TextView named responsibleBetsPrinciples under a ConstraintLayout root.
 * Both inflate overloads end in bind. bind requires both children and throws, naming the resource,
 * for the first one it cannot find.
 */
package ru.pelrorex.modules.bookmaker_bonus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.bookmaker_bonus.R;
import ru.pelrorex.modules.core.ui.view.AgeRestrictionTextView;

public final class ItemBookmakerCoefsFooterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AgeRestrictionTextView advertismentMark;

  @NonNull
  public final TextView responsibleBetsPrinciples;

  private ItemBookmakerCoefsFooterBinding(@NonNull ConstraintLayout rootView,
      @NonNull AgeRestrictionTextView advertismentMark,
      @NonNull TextView responsibleBetsPrinciples) {
    this.rootView = rootView;
    this.advertismentMark = advertismentMark;
    this.responsibleBetsPrinciples = responsibleBetsPrinciples;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookmakerCoefsFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout parameters and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookmakerCoefsFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false; an attachToParent of true then adds the view to parent,
    // which must be non-null.
    View root = inflater.inflate(R.layout.item_bookmaker_coefs_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookmakerCoefsFooterBinding bind(@NonNull View rootView) {
    int id;
    // advertismentMark is checked first. If both views are absent, the message names only
    // advertismentMark, because the second lookup never runs.
    missingId: {
      id = R.id.advertismentMark;
      AgeRestrictionTextView advertismentMark = ViewBindings.findChildViewById(rootView, id);
      if (advertismentMark == null) {
        break missingId;
      }

      id = R.id.responsibleBetsPrinciples;
      TextView responsibleBetsPrinciples = ViewBindings.findChildViewById(rootView, id);
      if (responsibleBetsPrinciples == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemBookmakerCoefsFooterBinding((ConstraintLayout) rootView, advertismentMark,
          responsibleBetsPrinciples);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
