/*
 * Binds the item_personal_search_text layout, inflated into a FrameLayout root. bind requires one
 * TextView with id text inside that root. When the view is absent, bind throws with the id's
 * resource name.
 */
package ru.pelrorex.modules.feed_extended.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.feed_extended.R;

public final class ItemPersonalSearchTextBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The only child exposed; it is non-null once bind returns.
   */
  @NonNull
  public final TextView text;

  private ItemPersonalSearchTextBinding(@NonNull FrameLayout rootView, @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPersonalSearchTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPersonalSearchTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the parent only shapes layout params; addView below attaches, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_personal_search_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPersonalSearchTextBinding bind(@NonNull View rootView) {
    int id = R.id.text;
    // findChildViewById looks through the root's children, so the root itself cannot satisfy the
    // text id.
    TextView text = ViewBindings.findChildViewById(rootView, id);
    if (text == null) {
      // Example: a layout without this id yields a message ending in :id/text, built by
      // getResourceName.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // The cast requires a FrameLayout root.
    return new ItemPersonalSearchTextBinding((FrameLayout) rootView, text);
  }
}
