/*
 * Wraps the item_profile_show_all layout, whose root is itself a RichTextView. The binding
 * therefore holds only that root and does no child lookups. inflate creates the view, attaches it
 * when asked, and then delegates to bind.
 */
package ru.pelrorex.modules.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.pelrorex.modules.core.ui.view.text.RichTextView;
import ru.pelrorex.modules.profile.R;

public final class ItemProfileShowAllBinding implements ViewBinding {
  @NonNull
  private final RichTextView rootView;

  private ItemProfileShowAllBinding(@NonNull RichTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RichTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileShowAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_profile_show_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileShowAllBinding bind(@NonNull View rootView) {
    // The explicit check throws a NullPointerException that names the argument. The cast below
    // throws ClassCastException if the root is any other view type.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ItemProfileShowAllBinding((RichTextView) rootView);
  }
}
