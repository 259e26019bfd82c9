/*
 * Binds the header row of the category chooser, whose whole layout is a single TextView, so bind
 * does no child lookups. inflate creates the view from item_choose_category_header, adds it to the
 * parent if asked and passes it to bind.
 */
package ru.pelrorex.modules.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.pelrorex.modules.core.R;

public final class ItemChooseCategoryHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemChooseCategoryHeaderBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChooseCategoryHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so that the TextView itself is returned; a parent is only needed
    // for layout params.
    View root = inflater.inflate(R.layout.item_choose_category_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChooseCategoryHeaderBinding bind(@NonNull View rootView) {
    // bind only rejects a null root. A root that is not a TextView throws ClassCastException at
    // the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemChooseCategoryHeaderBinding((TextView) rootView);
  }
}
