/*
 * Binds the popup_rate layout, a ConstraintLayout root with a divider view and two TextViews for
 * the minus and plus choices. inflate builds the tree and delegates to bind, which finds the three
 * children in order. bind then either wraps them or throws an exception naming the first one that
 * is missing.
 */
package ru.pelrorex.modules.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.core.R;

public final class PopupRateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView rateMinus;

  @NonNull
  public final TextView ratePlus;

  private PopupRateBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull TextView rateMinus, @NonNull TextView ratePlus) {
    this.rootView = rootView;
    this.divider = divider;
    this.rateMinus = rateMinus;
    this.ratePlus = ratePlus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach the root. Attachment is done below only when requested,
    // and then parent must be non-null.
    View root = inflater.inflate(R.layout.popup_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupRateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run in the order divider, rateMinus, ratePlus, and id is assigned first each time.
      // So if divider and rateMinus exist but ratePlus does not, the exception names
      // R.id.ratePlus.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.rateMinus;
      TextView rateMinus = ViewBindings.findChildViewById(rootView, id);
      if (rateMinus == null) {
        break missingId;
      }

      id = R.id.ratePlus;
      TextView ratePlus = ViewBindings.findChildViewById(rootView, id);
      if (ratePlus == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; otherwise it throws
      // ClassCastException.
      return new PopupRateBinding((ConstraintLayout) rootView, divider, rateMinus, ratePlus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
