/*
 * Wraps the item_section_button layout, whose root is itself a RichTextView with no child lookups.
 * The inflate overloads create that view, and bind only checks it for null and casts it.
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

public final class ItemSectionButtonBinding implements ViewBinding {
  @NonNull
  private final RichTextView rootView;

  private ItemSectionButtonBinding(@NonNull RichTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RichTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSectionButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSectionButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the RichTextView itself is returned.
    View root = inflater.inflate(R.layout.item_section_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSectionButtonBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // No children are looked up here, so binding cannot fail on a missing ID; the cast requires
    // the layout root to be a RichTextView.
    return new ItemSectionButtonBinding((RichTextView) rootView);
  }
}
