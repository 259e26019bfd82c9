/*
 * Holds typed references to the views of the item_tour_teams layout: a ConstraintLayout root with
 * a card, a checkmark image, a shaped logo image, a flag container and a team name text. Callers
 * either inflate the layout through one of the two inflate overloads, which both end in bind, or
 * pass an already inflated root to bind directly. bind looks up each child by id in a fixed order
 * and builds the object only when all five are found, so every public field is set once and is
 * never null afterwards.
 */
package ru.pelrorex.modules.tour.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import ru.pelrorex.modules.tour.R;

public final class ItemTourTeamsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView checkmark;

  @NonNull
  public final ShapeableImageView logo;

  @NonNull
  public final LinearLayout teamFlag;

  @NonNull
  public final TextView teamName;

  private ItemTourTeamsBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
      @NonNull ImageView checkmark, @NonNull ShapeableImageView logo,
      @NonNull LinearLayout teamFlag, @NonNull TextView teamName) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.checkmark = checkmark;
    this.logo = logo;
    this.teamFlag = teamFlag;
    this.teamName = teamName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTourTeamsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build the root's XML layout parameters for,
    // so they are not applied until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTourTeamsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout parameters are built for it, but attachment is
    // always false here; attaching happens separately through addView, which needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_tour_teams, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTourTeamsBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, reported below.
    int id;
    // Each lookup sets id before searching, so when a break leaves the block id still names the
    // view that was not found; for example, if the checkmark is absent, id is R.id.checkmark and
    // the logo is never searched.
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.checkmark;
      ImageView checkmark = ViewBindings.findChildViewById(rootView, id);
      if (checkmark == null) {
        break missingId;
      }

      id = R.id.logo;
      ShapeableImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.team_flag;
      LinearLayout teamFlag = ViewBindings.findChildViewById(rootView, id);
      if (teamFlag == null) {
        break missingId;
      }

      id = R.id.team_name;
      TextView teamName = ViewBindings.findChildViewById(rootView, id);
      if (teamName == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ItemTourTeamsBinding((ConstraintLayout) rootView, cardView, checkmark, logo,
          teamFlag, teamName);
    }
    // Reached only by a break; the resource name of the failing id goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
