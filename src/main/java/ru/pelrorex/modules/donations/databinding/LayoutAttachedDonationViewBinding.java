/*
 * Binds the layout_attached_donation_view layout to typed references for its currency and value
 * TextViews. inflate() adds the layout into the given parent and then binds against that parent,
 * so the parent itself becomes the root view. bind() looks up each child by ID and fails at once,
 * naming the first ID that is missing.
 */
package ru.pelrorex.modules.donations.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.donations.R;

public final class LayoutAttachedDonationViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView currency;

  @NonNull
  public final TextView value;

  private LayoutAttachedDonationViewBinding(@NonNull View rootView, @NonNull TextView currency,
      @NonNull TextView value) {
    this.rootView = rootView;
    this.currency = currency;
    this.value = value;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAttachedDonationViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The layout is attached into the parent, so a null parent is rejected before inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_attached_donation_view, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutAttachedDonationViewBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out of this labelled block with id still holding the ID that failed.
    // The code after the block turns that ID into a resource name for the error message.
    missingId: {
      id = R.id.currency;
      TextView currency = ViewBindings.findChildViewById(rootView, id);
      if (currency == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      return new LayoutAttachedDonationViewBinding(rootView, currency, value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
