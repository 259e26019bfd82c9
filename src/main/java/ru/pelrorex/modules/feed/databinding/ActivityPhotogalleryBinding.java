/*
 * Holds typed references to the views of the activity_photogallery layout: a FrameLayout root
 * containing a toolbar and a ShadowFrameLayout container. inflate creates the layout and passes
 * the root to bind, which looks up both children by id and returns a binding holding them, or
 * throws naming the first one absent. The constructor is private, so every binding comes from bind
 * with both fields filled.
 */
package ru.pelrorex.modules.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.core.ui.view.ElevatedToolBar;
import ru.pelrorex.modules.core.ui.view.ShadowFrameLayout;
import ru.pelrorex.modules.feed.R;

public final class ActivityPhotogalleryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ElevatedToolBar toolbar;

  @NonNull
  public final ShadowFrameLayout webViewContainer;

  private ActivityPhotogalleryBinding(@NonNull FrameLayout rootView,
      @NonNull ElevatedToolBar toolbar, @NonNull ShadowFrameLayout webViewContainer) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.webViewContainer = webViewContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotogalleryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and attaches nothing, so the caller must place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotogalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches; the view is added by hand afterwards, so bind always sees
    // the layout's own root. If attachToParent is true, parent must not be null, or addView throws
    // a NullPointerException.
    View root = inflater.inflate(R.layout.activity_photogallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotogalleryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup, so a break leaves it naming the missing view; toolbar is
      // checked before web_view_container, and if both are absent only toolbar is reported.
      id = R.id.toolbar;
      ElevatedToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.web_view_container;
      ShadowFrameLayout webViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (webViewContainer == null) {
        break missingId;
      }

      // The cast expects the root to be a FrameLayout; any other root type throws
      // ClassCastException.
      return new ActivityPhotogalleryBinding((FrameLayout) rootView, toolbar, webViewContainer);
    }
    // Converts the id to its full package:type/entry resource name, so a missing container appears
    // as a name ending in id/web_view_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
