/*
 * Binds the R.layout.view_section_videogallery tree, a LinearLayout root holding a header
 * RichTextView and a FrameLayout items container. The inflate overloads always inflate detached,
 * add the root to the parent only on request, and finish in bind. bind resolves header first and
 * items_container second. The first id that cannot be found stops the lookup, and its resource
 * name becomes the message of the thrown NullPointerException.
 */
package ru.pelrorex.modules.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.core.ui.view.text.RichTextView;
import ru.pelrorex.modules.feed.R;

public final class ViewSectionVideogalleryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RichTextView header;

  /**
   * This container is a FrameLayout, so code that fills it must not assume a linear stacking of
   * its children.
   */
  @NonNull
  public final FrameLayout itemsContainer;

  private ViewSectionVideogalleryBinding(@NonNull LinearLayout rootView,
      @NonNull RichTextView header, @NonNull FrameLayout itemsContainer) {
    this.rootView = rootView;
    this.header = header;
    this.itemsContainer = itemsContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSectionVideogalleryBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as calling the three-argument overload with no parent and no attachment, so
    // the returned root carries no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSectionVideogalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the inflated layout root, because inflating with attachment
    // would return the parent instead.
    View root = inflater.inflate(R.layout.view_section_videogallery, parent, false);
    if (attachToParent) {
      // Adding the root here, after detached inflation, gives the same tree as attaching during
      // inflation, but the root stays available to bind.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSectionVideogalleryBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.header;
      RichTextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.items_container;
      // A view with this id that is not a FrameLayout fails with ClassCastException at this
      // assignment instead of reaching the missing-view path.
      FrameLayout itemsContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemsContainer == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null; the root must be a LinearLayout or the
      // cast throws.
      return new ViewSectionVideogalleryBinding((LinearLayout) rootView, header, itemsContainer);
    }
    // id is whichever assignment ran last before the break, so the message names exactly the first
    // child that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
