/*
 * Holds typed references to the background scrim and the ScrollView content container of the
 * fragment_top_sheet layout, both under a FrameLayout root. bind requires both children, checks
 * the scrim first and throws naming the first one missing. The inflate overloads inflate the
 * layout and then bind its root.
 */
package ru.pelrorex.modules.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.core.R;

public final class FragmentTopSheetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as plain View, so whatever view class sits at background_scrim passes the lookup.
   */
  @NonNull
  public final View backgroundScrim;

  @NonNull
  public final ScrollView contentContainer;

  private FragmentTopSheetBinding(@NonNull FrameLayout rootView, @NonNull View backgroundScrim,
      @NonNull ScrollView contentContainer) {
    this.rootView = rootView;
    this.backgroundScrim = backgroundScrim;
    this.contentContainer = contentContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTopSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTopSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching gives the root parent-based layout parameters; addView
    // performs the attaching and requires a non-null parent in that case.
    View root = inflater.inflate(R.layout.fragment_top_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTopSheetBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block with id set to the missing ID, reaching the
    // exception below instead of the return.
    missingId: {
      id = R.id.background_scrim;
      View backgroundScrim = ViewBindings.findChildViewById(rootView, id);
      if (backgroundScrim == null) {
        break missingId;
      }

      id = R.id.content_container;
      ScrollView contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout, even when both
      // children were found.
      return new FragmentTopSheetBinding((FrameLayout) rootView, backgroundScrim, contentContainer);
    }
    // Example: if content_container is missing, id holds R.id.content_container, and its resource
    // name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
