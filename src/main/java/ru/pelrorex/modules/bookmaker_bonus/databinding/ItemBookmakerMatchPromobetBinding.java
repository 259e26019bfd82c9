/*
 * Wraps the match promobet item layout, giving typed fields for a close button image, a background
 * image, a ruble image, and title and description texts, all children of a ConstraintLayout root.
 * Both inflate overloads end in bind. bind looks up the five children in a fixed order and throws
 * for the first one absent, so a returned binding always has every field set. The fields are
 * final, and the views are found once instead of on each access.
 */
package ru.pelrorex.modules.bookmaker_bonus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.bookmaker_bonus.R;

public final class ItemBookmakerMatchPromobetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView buttonClose;

  @NonNull
  public final ImageView imageBackground;

  @NonNull
  public final ImageView imageRuble;

  @NonNull
  public final TextView textDesc;

  @NonNull
  public final TextView textTitle;

  private ItemBookmakerMatchPromobetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView buttonClose, @NonNull ImageView imageBackground,
      @NonNull ImageView imageRuble, @NonNull TextView textDesc, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.imageBackground = imageBackground;
    this.imageRuble = imageRuble;
    this.textDesc = textDesc;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookmakerMatchPromobetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookmakerMatchPromobetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the view detached during inflation; attachToParent true adds it below and so
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_bookmaker_match_promobet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookmakerMatchPromobetBinding bind(@NonNull View rootView) {
    int id;
    // The order is buttonClose, imageBackground, imageRuble, textDesc, textTitle. If imageRuble is
    // the first one missing, id stays R.id.imageRuble and the two text lookups are skipped.
    missingId: {
      id = R.id.buttonClose;
      ImageView buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.imageBackground;
      ImageView imageBackground = ViewBindings.findChildViewById(rootView, id);
      if (imageBackground == null) {
        break missingId;
      }

      id = R.id.imageRuble;
      ImageView imageRuble = ViewBindings.findChildViewById(rootView, id);
      if (imageRuble == null) {
        break missingId;
      }

      id = R.id.textDesc;
      TextView textDesc = ViewBindings.findChildViewById(rootView, id);
      if (textDesc == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // All five lookups succeeded. The cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      return new ItemBookmakerMatchPromobetBinding((ConstraintLayout) rootView, buttonClose,
          imageBackground, imageRuble, textDesc, textTitle);
    }
    // getResourceName turns the stored ID into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
