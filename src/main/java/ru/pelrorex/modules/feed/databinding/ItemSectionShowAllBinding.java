/*
 * Wraps the item_section_show_all layout, a single RichTextView root with no children to look up.
 * Both inflate overloads end in bind, which null-checks the root and casts it.
 */
package ru.pelrorex.modules.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.pelrorex.modules.core.ui.view.text.RichTextView;
import ru.pelrorex.modules.feed.R;

public final class ItemSectionShowAllBinding implements ViewBinding {
  @NonNull
  private final RichTextView rootView;

  private ItemSectionShowAllBinding(@NonNull RichTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RichTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSectionShowAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSectionShowAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand afterwards, so this call returns the RichTextView, never
    // parent.
    View root = inflater.inflate(R.layout.item_section_show_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSectionShowAllBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // If the layout root is changed to another view type, this fails with ClassCastException
    // rather than a missing-ID error.
    return new ItemSectionShowAllBinding((RichTextView) rootView);
  }
}
