/*
 * Wraps one favourites row: a FrameLayout root with an image, a progress bar and a title. Each
 * child is found once by id, so a holder can set them on every bind without searching the tree
 * again. inflate builds the row and passes it to bind. bind checks that all three children exist
 * before creating the binding, and the private constructor keeps bind the only way in.
 */
package ru.pelrorex.modules.tour.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.tour.R;

/**
 * Binding for one favourite (a sport or a tag) of the tour's favourites step.
 */
public final class ItemTourFavoritesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView title;

  private ItemTourFavoritesBinding(@NonNull FrameLayout rootView, @NonNull ImageView image, @NonNull ProgressBar progress, @NonNull TextView title) {
    this.rootView = rootView;
    this.image = image;
    this.progress = progress;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTourFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTourFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the row itself, not parent. If attachToParent were passed on to
    // inflate instead, bind would receive parent and look up the ids in the wrong root.
    View root = inflater.inflate(R.layout.item_tour_favorites, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTourFavoritesBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is image, progress, title. On the first null, the id just set is the one
    // named in the exception. For example, a missing progress bar reports the progress id even if
    // the title is also absent.
    missingId: {
      id = R.id.image;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemTourFavoritesBinding((FrameLayout) rootView, image, progress, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
