/*
 * Wraps the item_sidebar_tag layout in typed references: a LinearLayout root, a TextView badge
 * inside a LinearLayout badge container, a TextView description, a ShapeableImageView icon and a
 * RichTextView name. Both inflate overloads inflate the view detached, attach it only on request,
 * and pass it to bind. Bind looks up the five children in declaration order and constructs the
 * binding only when all exist. Otherwise it throws a NullPointerException naming the first missing
 * resource. The fields are final, so a binding keeps the view set it was built with.
 */
package ru.pelrorex.modules.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import ru.pelrorex.modules.core.ui.view.text.RichTextView;
import ru.pelrorex.modules.match.R;

public final class ItemSidebarTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView materialDrawerBadge;

  @NonNull
  public final LinearLayout materialDrawerBadgeContainer;

  @NonNull
  public final TextView materialDrawerDescription;

  @NonNull
  public final ShapeableImageView materialDrawerIcon;

  @NonNull
  public final RichTextView materialDrawerName;

  /**
   * Private, so instances come only from bind after every child lookup has succeeded. That is what
   * lets each field be marked NonNull.
   */
  private ItemSidebarTagBinding(@NonNull LinearLayout rootView,
      @NonNull TextView materialDrawerBadge,
      @NonNull LinearLayout materialDrawerBadgeContainer,
      @NonNull TextView materialDrawerDescription,
      @NonNull ShapeableImageView materialDrawerIcon,
      @NonNull RichTextView materialDrawerName) {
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
  public static ItemSidebarTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSidebarTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false so the returned view is the layout root. It is added to parent
    // afterwards only if attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_sidebar_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSidebarTagBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The badge is looked up before its container. If both are missing, the error names
      // material_drawer_badge.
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
      ShapeableImageView materialDrawerIcon = ViewBindings.findChildViewById(rootView, id);
      if (materialDrawerIcon == null) {
        break missingId;
      }

      id = R.id.material_drawer_name;
      RichTextView materialDrawerName = ViewBindings.findChildViewById(rootView, id);
      if (materialDrawerName == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout, or the cast throws ClassCastException even
      // though all five children resolved.
      return new ItemSidebarTagBinding((LinearLayout) rootView, materialDrawerBadge,
          materialDrawerBadgeContainer, materialDrawerDescription, materialDrawerIcon,
          materialDrawerName);
    }
    // Only a break leads here. For example, a missing material_drawer_icon with the three earlier
    // ids found leaves id at R.id.material_drawer_icon, and that resource name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
