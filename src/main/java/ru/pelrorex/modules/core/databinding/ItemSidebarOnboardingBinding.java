/*
 * Wraps the item_sidebar_onboarding layout, whose ConstraintLayout root holds ten required child
 * views. The children are a close button, arrow and background images, two text views for title
 * and description, and the same badge, badge container, description, icon and name views used by
 * the other sidebar row bindings. inflate builds the tree and passes it to bind. bind checks the
 * ten ids in a fixed order and returns a binding only when every one resolves. Otherwise it throws
 * and names the first id that could not be found.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.core.R;

public final class ItemSidebarOnboardingBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot as a ConstraintLayout; bind's cast requires the inflated
   * or supplied root to be exactly that type or a subclass.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView buttonClose;

  @NonNull
  public final ImageView imageArrow;

  @NonNull
  public final ImageView imageBackground;

  /**
   * The five material_drawer fields repeat the ids used by the custom-badge and profile row
   * bindings, so code that fills those rows can address this one the same way.
   */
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

  @NonNull
  public final TextView textDesc;

  @NonNull
  public final TextView textTitle;

  /**
   * Private constructor: instances exist only after bind has found all ten children, so none of
   * the public fields is ever null.
   */
  private ItemSidebarOnboardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView buttonClose, @NonNull ImageView imageArrow,
      @NonNull ImageView imageBackground, @NonNull TextView materialDrawerBadge,
      @NonNull LinearLayout materialDrawerBadgeContainer,
      @NonNull TextView materialDrawerDescription, @NonNull ImageView materialDrawerIcon,
      @NonNull TextView materialDrawerName, @NonNull TextView textDesc,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.imageArrow = imageArrow;
    this.imageBackground = imageBackground;
    this.materialDrawerBadge = materialDrawerBadge;
    this.materialDrawerBadgeContainer = materialDrawerBadgeContainer;
    this.materialDrawerDescription = materialDrawerDescription;
    this.materialDrawerIcon = materialDrawerIcon;
    this.materialDrawerName = materialDrawerName;
    this.textDesc = textDesc;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSidebarOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the root receives no parent layout parameters and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSidebarOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is passed only so the root gets its layout parameters; attaching happens
    // below through addView when requested. That path needs a non-null parent, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_sidebar_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSidebarOnboardingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in declaration order from buttonClose to textTitle. id is reassigned before
    // each one so that a break leaves it naming the view that failed. Only the first missing view
    // is reported.
    missingId: {
      id = R.id.buttonClose;
      ImageView buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.imageArrow;
      ImageView imageArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageArrow == null) {
        break missingId;
      }

      id = R.id.imageBackground;
      ImageView imageBackground = ViewBindings.findChildViewById(rootView, id);
      if (imageBackground == null) {
        break missingId;
      }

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

      id = R.id.textDesc;
      TextView textDesc = ViewBindings.findChildViewById(rootView, id);
      if (textDesc == null) {
        break missingId;
      }

      // Example: if the first eight lookups succeed but textDesc is missing, the break happens
      // above with id equal to R.id.textDesc, and textTitle is never looked up.
      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, even when all ten
      // children were found.
      return new ItemSidebarOnboardingBinding((ConstraintLayout) rootView, buttonClose, imageArrow,
          imageBackground, materialDrawerBadge, materialDrawerBadgeContainer,
          materialDrawerDescription, materialDrawerIcon, materialDrawerName, textDesc, textTitle);
    }
    // Converts the numeric id into its package:id/entry resource name so the exception says which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
