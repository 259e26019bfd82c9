/*
 * Binds the item_profile_info_donations layout, a CardView holding a chevron image, an icon image
 * and a value text. bind() resolves chevron, icon and value in that order. It either returns a
 * binding with all three set or throws a NullPointerException naming the first absent id.
 */
package ru.pelrorex.modules.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.profile.R;

/**
 * Донатофикация - блок
 */
public final class ItemProfileInfoDonationsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView chevron;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView value;

  private ItemProfileInfoDonationsBinding(@NonNull CardView rootView, @NonNull ImageView chevron,
      @NonNull ImageView icon, @NonNull TextView value) {
    this.rootView = rootView;
    this.chevron = chevron;
    this.icon = icon;
    this.value = value;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileInfoDonationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileInfoDonationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only sizes layout params here. The card is added to parent below when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_profile_info_donations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileInfoDonationsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.chevron;
      ImageView chevron = ViewBindings.findChildViewById(rootView, id);
      if (chevron == null) {
        break missingId;
      }

      // chevron and icon are both ImageView, so swapping their ids in the layout would still bind
      // without error.
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // The cast to CardView fails with ClassCastException for any other root type.
      return new ItemProfileInfoDonationsBinding((CardView) rootView, chevron, icon, value);
    }
    // Yields the id's full resource name for the message, e.g. one ending in id/chevron.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
