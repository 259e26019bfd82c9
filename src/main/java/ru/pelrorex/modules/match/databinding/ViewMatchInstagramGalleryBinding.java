/*
 * Binds the view_match_instagram_gallery layout: a RelativeLayout root holding an ImageView and a
 * RecyclerView. inflate builds the layout detached, adds it to parent only when asked, and passes
 * the new root to bind. bind finds the two children by id, button first and container second. It
 * either returns a binding with both or throws naming the one not found.
 */
package ru.pelrorex.modules.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.match.R;

public final class ViewMatchInstagramGalleryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView matchGalleryButton;

  @NonNull
  public final RecyclerView matchGalleryContainer;

  private ViewMatchInstagramGalleryBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView matchGalleryButton, @NonNull RecyclerView matchGalleryContainer) {
    this.rootView = rootView;
    this.matchGalleryButton = matchGalleryButton;
    this.matchGalleryContainer = matchGalleryContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMatchInstagramGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMatchInstagramGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's own attach flag is always false here; parent is used only for the root's
    // layout params, and any attaching happens below.
    View root = inflater.inflate(R.layout.view_match_instagram_gallery, parent, false);
    // Needs a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMatchInstagramGalleryBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.match_gallery_button;
      ImageView matchGalleryButton = ViewBindings.findChildViewById(rootView, id);
      if (matchGalleryButton == null) {
        break missingId;
      }

      id = R.id.match_gallery_container;
      RecyclerView matchGalleryContainer = ViewBindings.findChildViewById(rootView, id);
      if (matchGalleryContainer == null) {
        break missingId;
      }

      // Casts the root, so binding a view that is not a RelativeLayout fails with
      // ClassCastException even though both children were found.
      return new ViewMatchInstagramGalleryBinding((RelativeLayout) rootView, matchGalleryButton,
          matchGalleryContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
