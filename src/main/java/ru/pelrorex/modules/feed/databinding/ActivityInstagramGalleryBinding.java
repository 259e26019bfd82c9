/*
 * Holds a typed reference to the one child needed from the activity_instagram_gallery layout: a
 * RecyclerView inside a LinearLayout root. inflate creates the layout and passes the root to bind,
 * which finds the RecyclerView by id and returns the binding, or throws naming the id if it is
 * absent.
 */
package ru.pelrorex.modules.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.feed.R;

public final class ActivityInstagramGalleryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView galleryContainer;

  private ActivityInstagramGalleryBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView galleryContainer) {
    this.rootView = rootView;
    this.galleryContainer = galleryContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInstagramGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and attaches nothing; the caller adds the returned root where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInstagramGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached during inflation and is added by hand afterwards, so bind always
    // receives the inflated root. Passing attachToParent true with a null parent fails in addView
    // with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_instagram_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInstagramGalleryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single required view, id can only hold gallery_container when the break is taken.
      id = R.id.gallery_container;
      RecyclerView galleryContainer = ViewBindings.findChildViewById(rootView, id);
      if (galleryContainer == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ActivityInstagramGalleryBinding((LinearLayout) rootView, galleryContainer);
    }
    // Reports the full resource name in package:type/entry form, ending in id/gallery_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
