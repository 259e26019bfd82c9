/*
 * Binds the magnifier item layout, whose root is a single ImageView with no children to look up;
 * inflate builds the view and bind only wraps it.
 */
package ru.pelrorex.modules.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.pelrorex.modules.search.R;

public final class ItemSearchMagnifierBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private ItemSearchMagnifierBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchMagnifierBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchMagnifierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_search_magnifier, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchMagnifierBinding bind(@NonNull View rootView) {
    // Checks for a null root even though the parameter is annotated NonNull, and names the
    // parameter in the exception.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout root must itself be an ImageView; any other view type makes this cast throw a
    // ClassCastException.
    return new ItemSearchMagnifierBinding((ImageView) rootView);
  }
}
