/*
 * Binds the item_podcasts_header layout to its root ConstraintLayout and two image views. It
 * follows the same flow as the item binding: inflate, optional attach, then bind, which throws if
 * a required child id is absent.
 */
package ru.pelrorex.modules.podcasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.podcasts.R;

public final class ItemPodcastsHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  private ItemPodcastsHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView2, @NonNull ImageView imageView3) {
    this.rootView = rootView;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPodcastsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPodcastsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root; the manual attach below
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_podcasts_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPodcastsHeaderBinding bind(@NonNull View rootView) {
    // id holds the first child view id that could not be found
    int id;
    // id is updated before each lookup so that after a break it names the missing child, for
    // example imageView3 when only imageView2 is found.
    missingId: {
      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      // Both views were found; the cast requires the layout root to be a ConstraintLayout.
      return new ItemPodcastsHeaderBinding((ConstraintLayout) rootView, imageView2, imageView3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
