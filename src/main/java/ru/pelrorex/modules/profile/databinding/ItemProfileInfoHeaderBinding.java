/*
 * Wraps an inflated profile header layout, rooted at a ConstraintLayout, and holds typed
 * references to its thirteen child views. Callers can inflate the layout through either inflate
 * overload, or pass a view that is already inflated to bind. Both routes end in bind, which looks
 * up every child by id and only then calls the private constructor. So every field of a returned
 * binding points at a view that was found, and a layout missing any child fails inside bind with
 * that child's resource name.
 */
package ru.pelrorex.modules.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import ru.pelrorex.modules.core.ui.view.search.UserBallsView;
import ru.pelrorex.modules.core.ui.view.text.RichTextView;
import ru.pelrorex.modules.profile.R;

public final class ItemProfileInfoHeaderBinding implements ViewBinding {
  /**
   * The layout's root, kept private and reached only through getRoot, which returns it typed as
   * ConstraintLayout so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final UserBallsView balls;

  @NonNull
  public final Guideline end;

  @NonNull
  public final ImageView flag;

  @NonNull
  public final View horDivider;

  @NonNull
  public final Guideline horizontalCenter;

  @NonNull
  public final TextView place;

  @NonNull
  public final RichTextView placeLabel;

  @NonNull
  public final TextView rating;

  @NonNull
  public final RichTextView ratingLabel;

  @NonNull
  public final Guideline start;

  @NonNull
  public final RichTextView status;

  @NonNull
  public final RichTextView title;

  /**
   * Private so that instances come only from bind, after every view has been found; it just stores
   * the references.
   */
  private ItemProfileInfoHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView avatar, @NonNull UserBallsView balls, @NonNull Guideline end,
      @NonNull ImageView flag, @NonNull View horDivider, @NonNull Guideline horizontalCenter,
      @NonNull TextView place, @NonNull RichTextView placeLabel, @NonNull TextView rating,
      @NonNull RichTextView ratingLabel, @NonNull Guideline start, @NonNull RichTextView status,
      @NonNull RichTextView title) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.balls = balls;
    this.end = end;
    this.flag = flag;
    this.horDivider = horDivider;
    this.horizontalCenter = horizontalCenter;
    this.place = place;
    this.placeLabel = placeLabel;
    this.rating = rating;
    this.ratingLabel = ratingLabel;
    this.start = start;
    this.status = status;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching; with a null parent, LayoutInflater does not
   * turn the root's layout_ attributes from the XML into layout parameters, so whoever adds the
   * view supplies them.
   */
  @NonNull
  public static ItemProfileInfoHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileInfoHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can build layout parameters of
    // the parent's kind while the view stays detached. Attaching happens separately below, only on
    // request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_profile_info_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Freshly inflated views go through the same lookup as views bound later, so both paths fail
    // the same way.
    return bind(root);
  }

  @NonNull
  public static ItemProfileInfoHeaderBinding bind(@NonNull View rootView) {
    // On the first missing child, leave the block with its id for the error message.
    int id;
    // Each step sets id before its lookup, so at any break id names the child that was not found.
    // Lookups run in a fixed order, so only the first missing child is reported. Example: if
    // avatar is found but balls is absent, the break leaves id equal to R.id.balls.
    missingId: {
      id = R.id.avatar;
      // findChildViewById searches the descendants of rootView by id; a null result means that
      // child is absent from this layout.
      ShapeableImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.balls;
      UserBallsView balls = ViewBindings.findChildViewById(rootView, id);
      if (balls == null) {
        break missingId;
      }

      id = R.id.end;
      Guideline end = ViewBindings.findChildViewById(rootView, id);
      if (end == null) {
        break missingId;
      }

      id = R.id.flag;
      ImageView flag = ViewBindings.findChildViewById(rootView, id);
      if (flag == null) {
        break missingId;
      }

      id = R.id.hor_divider;
      View horDivider = ViewBindings.findChildViewById(rootView, id);
      if (horDivider == null) {
        break missingId;
      }

      id = R.id.horizontal_center;
      Guideline horizontalCenter = ViewBindings.findChildViewById(rootView, id);
      if (horizontalCenter == null) {
        break missingId;
      }

      id = R.id.place;
      TextView place = ViewBindings.findChildViewById(rootView, id);
      if (place == null) {
        break missingId;
      }

      id = R.id.place_label;
      RichTextView placeLabel = ViewBindings.findChildViewById(rootView, id);
      if (placeLabel == null) {
        break missingId;
      }

      id = R.id.rating;
      TextView rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      id = R.id.rating_label;
      RichTextView ratingLabel = ViewBindings.findChildViewById(rootView, id);
      if (ratingLabel == null) {
        break missingId;
      }

      id = R.id.start;
      Guideline start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      id = R.id.status;
      RichTextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.title;
      RichTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new ItemProfileInfoHeaderBinding((ConstraintLayout) rootView, avatar, balls, end, flag,
          horDivider, horizontalCenter, place, placeLabel, rating, ratingLabel, start, status,
          title);
    }
    // getResourceName turns the integer id into its "package:type/entry" form, so the balls
    // example gives a message ending in ":id/balls". It throws Resources.NotFoundException if the
    // id has no resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
