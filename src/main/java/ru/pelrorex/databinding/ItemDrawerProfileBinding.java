/*
 * View binding for the item_drawer_profile layout: inflate creates the view tree and passes its
 * root to bind. bind looks up the badge, badge container, icon, name and notification icon by id
 * and stores them in public final fields for direct access. The root must be a ConstraintLayout.
 * If any lookup fails, bind throws an exception naming the id, so a binding with missing views is
 * never built.
 */
package ru.pelrorex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import ru.pelrorex.R;
import ru.pelrorex.modules.core.ui.view.text.RichTextView;

public final class ItemDrawerProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView materialDrawerBadge;

  @NonNull
  public final LinearLayout materialDrawerBadgeContainer;

  @NonNull
  public final ShapeableImageView materialDrawerIcon;

  @NonNull
  public final RichTextView materialDrawerName;

  @NonNull
  public final ImageView notificationIcon;

  private ItemDrawerProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView materialDrawerBadge, @NonNull LinearLayout materialDrawerBadgeContainer,
      @NonNull ShapeableImageView materialDrawerIcon, @NonNull RichTextView materialDrawerName,
      @NonNull ImageView notificationIcon) {
    this.rootView = rootView;
    this.materialDrawerBadge = materialDrawerBadge;
    this.materialDrawerBadgeContainer = materialDrawerBadgeContainer;
    this.materialDrawerIcon = materialDrawerIcon;
    this.materialDrawerName = materialDrawerName;
    this.notificationIcon = notificationIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDrawerProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Variant with no parent, so the inflated root gets no layout params from a parent and is not
    // attached to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDrawerProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so that its LayoutParams are applied to root, but attachment is kept
    // false here and done below; with attach set to true, inflate would return the parent instead
    // of the item's own root.
    View root = inflater.inflate(R.layout.item_drawer_profile, parent, false);
    // A non-null parent is required when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDrawerProfileBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so after a break it identifies the view that was not
    // found.
    int id;
    // Each failed lookup breaks out of this labeled block to the error path below; the return is
    // reached only when all five views exist. Lookups run in field order, so the first absent id
    // is the one reported.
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

      id = R.id.material_drawer_icon;
      ShapeableImageView materialDrawerIcon = ViewBindings.findChildViewById(rootView, id);
      if (materialDrawerIcon == null) {
        break missingId;
      }

      id = R.id.material_drawer_name;
      RichTextView materialDrawerName = ViewBindings.findChildViewById(rootView, id);
      if (materialDrawerName == null) {
        break missingId;
      }

      id = R.id.notification_icon;
      ImageView notificationIcon = ViewBindings.findChildViewById(rootView, id);
      if (notificationIcon == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a ConstraintLayout.
      return new ItemDrawerProfileBinding((ConstraintLayout) rootView, materialDrawerBadge,
          materialDrawerBadgeContainer, materialDrawerIcon, materialDrawerName, notificationIcon);
    }
    // Turns the numeric id into its resource name, such as package:id/material_drawer_name, so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
