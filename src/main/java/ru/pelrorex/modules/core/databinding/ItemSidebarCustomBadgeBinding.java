/*
 * Wraps the item_sidebar_custom_badge layout in an object that holds its LinearLayout root and
 * five named child views. Either inflate overload builds the view tree and passes it to bind.
 * Callers may also call bind directly on a tree they inflated themselves. bind looks up every
 * child by id and either returns a binding with all references set or throws. The references are
 * final, so a binding keeps pointing at the views it was created with.
 */
package ru.pelrorex.modules.core.databinding;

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

import ru.pelrorex.modules.core.R;

public final class ItemSidebarCustomBadgeBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot; typed as LinearLayout, so bind's cast fails for a
   * root of any other type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView materialDrawerBadge;

  @NonNull
  public final LinearLayout materialDrawerBadgeContainer;

  @NonNull
  public final TextView materialDrawerDescription;

  @NonNull
  public final ImageView materialDrawerIcon;

  @NonNull
  public final TextView materialDrawerName;

  /**
   * Private, so every instance comes from bind, which only calls this after each lookup has
   * returned a non-null view.
   */
  private ItemSidebarCustomBadgeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView materialDrawerBadge, @NonNull LinearLayout materialDrawerBadgeContainer,
      @NonNull TextView materialDrawerDescription, @NonNull ImageView materialDrawerIcon,
      @NonNull TextView materialDrawerName) {
    this.rootView = rootView;
    this.materialDrawerBadge = materialDrawerBadge;
    this.materialDrawerBadgeContainer = materialDrawerBadgeContainer;
    this.materialDrawerDescription = materialDrawerDescription;
    this.materialDrawerIcon = materialDrawerIcon;
    this.materialDrawerName = materialDrawerName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSidebarCustomBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and gives it no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSidebarCustomBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater apply the parent's layout
    // parameters to the root without adding it yet; the addView below does the attaching. When
    // attachToParent is true, parent must not be null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_sidebar_custom_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSidebarCustomBadgeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before its lookup, so when a lookup returns null and breaks out, id
    // still names that view for the error below. The first missing view ends the search, and later
    // ones are not checked.
    missingId: {
      id = R.id.material_drawer_badge;
      TextView materialDrawerBadge = ViewBindings.findChildViewById(rootView, id);
      if (materialDrawerBadge == null) {
        break missingId;
      }

      id = R.id.material_drawer_badge_container;
      LinearLayout materialDrawerBadgeContainer = ViewBindings.findChildViewById(rootView, id);
      if (materialDrawerBadgeContainer == null) {
        break missingId;
      }

      id = R.id.material_drawer_description;
      TextView materialDrawerDescription = ViewBindings.findChildViewById(rootView, id);
      if (materialDrawerDescription == null) {
        break missingId;
      }

      id = R.id.material_drawer_icon;
      ImageView materialDrawerIcon = ViewBindings.findChildViewById(rootView, id);
      if (materialDrawerIcon == null) {
        break missingId;
      }

      id = R.id.material_drawer_name;
      TextView materialDrawerName = ViewBindings.findChildViewById(rootView, id);
      if (materialDrawerName == null) {
        break missingId;
      }

      // Throws ClassCastException if the supplied root is not a LinearLayout.
      return new ItemSidebarCustomBadgeBinding((LinearLayout) rootView, materialDrawerBadge,
          materialDrawerBadgeContainer, materialDrawerDescription, materialDrawerIcon,
          materialDrawerName);
    }
    // Example: if the badge, its container and the description are found but material_drawer_icon
    // is not, id holds R.id.material_drawer_icon and the message ends with that id's full
    // package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
