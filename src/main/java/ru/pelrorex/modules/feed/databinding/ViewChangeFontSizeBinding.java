/*
 * Binds the view_change_font_size layout, a ConstraintLayout root with five TextViews named for
 * sizes from extraSmall to extraLarge. The inflate overloads create the view and call bind. bind
 * finds the five children in a fixed order, stops at the first one that is absent, and otherwise
 * builds the holder whose public fields give callers each option.
 */
package ru.pelrorex.modules.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.feed.R;

public final class ViewChangeFontSizeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView extraLarge;

  @NonNull
  public final TextView extraSmall;

  @NonNull
  public final TextView large;

  @NonNull
  public final TextView normal;

  @NonNull
  public final TextView small;

  private ViewChangeFontSizeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView extraLarge, @NonNull TextView extraSmall, @NonNull TextView large,
      @NonNull TextView normal, @NonNull TextView small) {
    this.rootView = rootView;
    this.extraLarge = extraLarge;
    this.extraSmall = extraSmall;
    this.large = large;
    this.normal = normal;
    this.small = small;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChangeFontSizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChangeFontSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view; addView below does, so parent only lends layout
    // params here. If attachToParent is true and parent is null, the call fails at addView.
    View root = inflater.inflate(R.layout.view_change_font_size, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChangeFontSizeBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // The lookup order is extraLarge, extraSmall, large, normal, small, which is alphabetical
      // rather than by size. This order decides which id is reported when several are missing.
      id = R.id.extraLarge;
      TextView extraLarge = ViewBindings.findChildViewById(rootView, id);
      if (extraLarge == null) {
        break missingId;
      }

      id = R.id.extraSmall;
      TextView extraSmall = ViewBindings.findChildViewById(rootView, id);
      if (extraSmall == null) {
        break missingId;
      }

      id = R.id.large;
      TextView large = ViewBindings.findChildViewById(rootView, id);
      if (large == null) {
        break missingId;
      }

      id = R.id.normal;
      TextView normal = ViewBindings.findChildViewById(rootView, id);
      if (normal == null) {
        break missingId;
      }

      id = R.id.small;
      TextView small = ViewBindings.findChildViewById(rootView, id);
      if (small == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ViewChangeFontSizeBinding((ConstraintLayout) rootView, extraLarge, extraSmall,
          large, normal, small);
    }
    // Example: if only normal and small are missing, the checks stop at normal, so the message
    // names normal and small is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
