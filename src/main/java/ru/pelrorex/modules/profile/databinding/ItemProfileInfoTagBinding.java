/*
 * Binds the tag card layout, rooted at a CardView, to five typed child views: an add icon with its
 * area view, an image and two RichTextViews. Both inflate overloads end in bind. bind finds the
 * children by id in the order add_icon, add_icon_area, image, name, subscribers, and fails on the
 * first one that is absent. The list and paging bindings in this package call this bind on a
 * nested tag view, so the same checks and the same error apply inside those layouts.
 */
package ru.pelrorex.modules.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import ru.pelrorex.modules.core.ui.view.text.RichTextView;
import ru.pelrorex.modules.profile.R;

public final class ItemProfileInfoTagBinding implements ViewBinding {
  /**
   * Root of the tag card, returned by getRoot as a CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView addIcon;

  @NonNull
  public final View addIconArea;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final RichTextView name;

  @NonNull
  public final RichTextView subscribers;

  /**
   * Only bind calls this, so each reference it stores has already been checked as non-null.
   */
  private ItemProfileInfoTagBinding(@NonNull CardView rootView, @NonNull ImageView addIcon,
      @NonNull View addIconArea, @NonNull ShapeableImageView image, @NonNull RichTextView name,
      @NonNull RichTextView subscribers) {
    this.rootView = rootView;
    this.addIcon = addIcon;
    this.addIconArea = addIconArea;
    this.image = image;
    this.name = name;
    this.subscribers = subscribers;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileInfoTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileInfoTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the card layout parameters of the parent's
    // kind; passing attachToParent as true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_profile_info_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileInfoTagBinding bind(@NonNull View rootView) {
    // On the first missing child, leave the block with its id for the error message.
    int id;
    // id is set before each lookup, so a break leaves the first missing child's id. For example,
    // if add_icon and add_icon_area are found but image is not, id stays R.id.image.
    missingId: {
      id = R.id.add_icon;
      ImageView addIcon = ViewBindings.findChildViewById(rootView, id);
      if (addIcon == null) {
        break missingId;
      }

      id = R.id.add_icon_area;
      View addIconArea = ViewBindings.findChildViewById(rootView, id);
      if (addIconArea == null) {
        break missingId;
      }

      id = R.id.image;
      ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.name;
      RichTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.subscribers;
      RichTextView subscribers = ViewBindings.findChildViewById(rootView, id);
      if (subscribers == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the cast throws ClassCastException if the
      // root is not a CardView, including when a nested tag view has some other type.
      return new ItemProfileInfoTagBinding((CardView) rootView, addIcon, addIconArea, image, name,
          subscribers);
    }
    // Converts the id to its resource name, so the image example gives "Missing required view with
    // ID: <package>:id/image".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
