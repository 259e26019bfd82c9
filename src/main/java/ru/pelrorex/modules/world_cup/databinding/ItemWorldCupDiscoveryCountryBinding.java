/*
 * Binds one country item to typed fields. inflate builds the tree and passes its root to bind,
 * which looks up three child IDs and throws on the first one missing. The binding keeps the
 * LinearLayout root for getRoot and makes no change to any of the views.
 */
package ru.pelrorex.modules.world_cup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.world_cup.R;

/**
 * Holds the views of R.layout.item_world_cup_discovery_country: the country's flag, its name and
 * the favourite star.
 */
public final class ItemWorldCupDiscoveryCountryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView star;

  /**
   * Private, so every binding comes from bind with all three views found.
   */
  private ItemWorldCupDiscoveryCountryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView image, @NonNull TextView name, @NonNull ImageView star) {
    this.rootView = rootView;
    this.image = image;
    this.name = name;
    this.star = star;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorldCupDiscoveryCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorldCupDiscoveryCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only; false makes the inflater return the item root
    // that bind needs.
    View root = inflater.inflate(R.layout.item_world_cup_discovery_country, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorldCupDiscoveryCountryBinding bind(@NonNull View rootView) {
    // Set before each lookup so the exception reports the first missing view in order.
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.star;
      ImageView star = ViewBindings.findChildViewById(rootView, id);
      if (star == null) {
        break missingId;
      }

      // Throws ClassCastException if the item layout's root is not a LinearLayout.
      return new ItemWorldCupDiscoveryCountryBinding((LinearLayout) rootView, image, name, star);
    }
    // The resource name of the missing ID goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
