/*
 * Binds the item_favourite_tags layout: a CardView root with a ConstraintLayout, close and move
 * icons, a player image and an AppCompatTextView name. inflate produces the view tree and passes
 * its root to bind. bind treats the root itself as the cardView field and looks up the other five
 * children by id. An instance exists only when all five are found, and cardView and rootView then
 * point at one object.
 */
package ru.pelrorex.modules.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.match.R;

public final class ItemFavouriteTagsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView; it is not looked up as a child.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final ImageView moveIcon;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final ImageView playerAva;

  private ItemFavouriteTagsBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull ImageView closeIcon, @NonNull ConstraintLayout constraint,
      @NonNull ImageView moveIcon, @NonNull AppCompatTextView name,
      @NonNull ImageView playerAva) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.closeIcon = closeIcon;
    this.constraint = constraint;
    this.moveIcon = moveIcon;
    this.name = name;
    this.playerAva = playerAva;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFavouriteTagsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is neither given parent layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFavouriteTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_favourite_tags, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFavouriteTagsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast first and never checked by id, so a root that is not a CardView throws
      // ClassCastException before any lookup runs.
      CardView cardView = (CardView) rootView;

      // From here the ids follow field order, and id always holds the one being looked up, so a
      // break reports it.
      id = R.id.closeIcon;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.constraint;
      ConstraintLayout constraint = ViewBindings.findChildViewById(rootView, id);
      if (constraint == null) {
        break missingId;
      }

      id = R.id.moveIcon;
      ImageView moveIcon = ViewBindings.findChildViewById(rootView, id);
      if (moveIcon == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.player_ava;
      ImageView playerAva = ViewBindings.findChildViewById(rootView, id);
      if (playerAva == null) {
        break missingId;
      }

      return new ItemFavouriteTagsBinding((CardView) rootView, cardView, closeIcon, constraint,
          moveIcon, name, playerAva);
    }
    // For example, a layout that has closeIcon and constraint but lacks moveIcon reaches here with
    // id equal to R.id.moveIcon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
