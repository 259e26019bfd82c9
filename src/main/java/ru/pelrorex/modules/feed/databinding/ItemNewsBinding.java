/*
 * Holds typed references to the five child views of the news item layout: background, divider, a
 * pin image, and two SizeableTextView fields for title and info. inflate builds R.layout.item_news
 * and passes it to bind. bind looks up each child in a fixed order and throws on the first missing
 * ID, so a returned binding has no null fields. The root is cast to ConstraintLayout and exposed
 * through getRoot.
 */
package ru.pelrorex.modules.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.core.ui.view.text.SizeableTextView;
import ru.pelrorex.modules.feed.R;

public final class ItemNewsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound as a plain View, so only View methods are available on background and divider without a
   * cast.
   */
  @NonNull
  public final View background;

  @NonNull
  public final View divider;

  @NonNull
  public final SizeableTextView info;

  @NonNull
  public final ImageView pin;

  @NonNull
  public final SizeableTextView title;

  private ItemNewsBinding(@NonNull ConstraintLayout rootView, @NonNull View background,
      @NonNull View divider, @NonNull SizeableTextView info, @NonNull ImageView pin,
      @NonNull SizeableTextView title) {
    this.rootView = rootView;
    this.background = background;
    this.divider = divider;
    this.info = info;
    this.pin = pin;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent shapes the root's layout params, but attaching is deferred to addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsBinding bind(@NonNull View rootView) {
    // id keeps the last ID tried so the error path can name the missing view. If only pin is
    // absent, background, divider and info are found first and the message names pin.
    int id;
    missingId: {
      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.info;
      SizeableTextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.pin;
      ImageView pin = ViewBindings.findChildViewById(rootView, id);
      if (pin == null) {
        break missingId;
      }

      id = R.id.title;
      SizeableTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemNewsBinding((ConstraintLayout) rootView, background, divider, info, pin,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
