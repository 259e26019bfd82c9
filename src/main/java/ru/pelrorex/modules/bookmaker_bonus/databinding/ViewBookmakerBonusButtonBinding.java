/*
 * Wraps the view_bookmaker_bonus_button layout, whose root is a FrameLayout holding count and
 * label text views. inflate creates the view and hands it to bind. bind treats the root itself as
 * the container and requires both text views, throwing with the missing view's resource name
 * otherwise.
 */
package ru.pelrorex.modules.bookmaker_bonus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.bookmaker_bonus.R;

public final class ViewBookmakerBonusButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final AppCompatTextView count;

  @NonNull
  public final AppCompatTextView label;

  private ViewBookmakerBonusButtonBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container, @NonNull AppCompatTextView count,
      @NonNull AppCompatTextView label) {
    this.rootView = rootView;
    this.container = container;
    this.count = count;
    this.label = label;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBookmakerBonusButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBookmakerBonusButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout params from it; addView
    // below then attaches it once, and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_bookmaker_bonus_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBookmakerBonusButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // container is the root itself, so container and getRoot() return the same FrameLayout; the
      // cast throws ClassCastException if the root is another type.
      FrameLayout container = (FrameLayout) rootView;

      // id is set before each search, so the error after the block can name whichever of count or
      // label is missing first.
      id = R.id.count;
      AppCompatTextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.label;
      AppCompatTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      return new ViewBookmakerBonusButtonBinding((FrameLayout) rootView, container, count, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
