/*
 * Wraps the inflated comments_tab_view layout so callers reach its two sort icons and its title
 * text as typed fields instead of repeated id lookups. Callers either use one of the two inflate
 * overloads, which both end in bind, or pass an already inflated root straight to bind. bind
 * resolves each required child in a fixed order and builds the instance only when every one is
 * found; otherwise it throws, naming the first missing id.
 */
package ru.pelrorex.modules.comments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.comments.R;

public final class CommentsTabViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView sortAsc;

  @NonNull
  public final AppCompatImageView sortDesc;

  @NonNull
  public final TextView title;

  private CommentsTabViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView sortAsc, @NonNull AppCompatImageView sortDesc,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.sortAsc = sortAsc;
    this.sortDesc = sortDesc;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentsTabViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is created detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentsTabViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // done separately below, which is why false is passed here. When attachToParent is true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.comments_tab_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentsTabViewBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so a break out of this block leaves id naming the
    // first view not found. For example, if sortAsc is found but sortDesc is absent, id holds
    // R.id.sortDesc when the break happens.
    missingId: {
      id = R.id.sortAsc;
      AppCompatImageView sortAsc = ViewBindings.findChildViewById(rootView, id);
      if (sortAsc == null) {
        break missingId;
      }

      id = R.id.sortDesc;
      AppCompatImageView sortDesc = ViewBindings.findChildViewById(rootView, id);
      if (sortDesc == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout.
      return new CommentsTabViewBinding((ConstraintLayout) rootView, sortAsc, sortDesc, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
