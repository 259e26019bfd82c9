/*
 * Wraps the item_sidebar_divider layout: a RelativeLayout root with one required child,
 * material_drawer_divider. inflate builds the tree and hands it to bind. bind either returns a
 * binding holding both references or throws when the child cannot be found.
 */
package ru.pelrorex.modules.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.core.R;

public final class ItemSidebarDividerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View materialDrawerDivider;

  /**
   * Only bind calls this, after confirming the divider view exists.
   */
  private ItemSidebarDividerBinding(@NonNull RelativeLayout rootView,
      @NonNull View materialDrawerDivider) {
    this.rootView = rootView;
    this.materialDrawerDivider = materialDrawerDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSidebarDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSidebarDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; the root is attached separately below, and
    // only when asked. In that case parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.item_sidebar_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSidebarDividerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With a single lookup, a failure always leaves id set to R.id.material_drawer_divider, so the
    // exception names that view.
    missingId: {
      id = R.id.material_drawer_divider;
      View materialDrawerDivider = ViewBindings.findChildViewById(rootView, id);
      if (materialDrawerDivider == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ItemSidebarDividerBinding((RelativeLayout) rootView, materialDrawerDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
