/*
 * Binds the sidebar header, a FrameLayout root holding a content container and a search button.
 * bind looks up the container and then the button, casts the root to FrameLayout and builds the
 * binding, or throws a NullPointerException naming the first id it could not find. The inflate
 * overloads create the view from the layout and pass it to bind.
 */
package ru.pelrorex.modules.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.pelrorex.modules.core.R;

public final class ViewSidebarHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A FrameLayout inside the header; this binding puts nothing into it, so callers fill it
   * themselves.
   */
  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final ImageView sidebarSearchBtn;

  private ViewSidebarHeaderBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout contentContainer, @NonNull ImageView sidebarSearchBtn) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.sidebarSearchBtn = sidebarSearchBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSidebarHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSidebarHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only lends layout parameters; addView below does the
    // attaching and needs a non-null parent when asked.
    View root = inflater.inflate(R.layout.view_sidebar_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSidebarHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The container is searched first, so if both views are absent the message names
    // content_container.
    missingId: {
      id = R.id.content_container;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.sidebar_search_btn;
      ImageView sidebarSearchBtn = ViewBindings.findChildViewById(rootView, id);
      if (sidebarSearchBtn == null) {
        break missingId;
      }

      return new ViewSidebarHeaderBinding((FrameLayout) rootView, contentContainer, sidebarSearchBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
