/*
 * Wraps the item_subtitle layout, whose root is a single RichTextView; there are no child views to
 * resolve. The inflate overloads create that view, and bind null-checks and casts it.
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

public final class ItemSubtitleBinding implements ViewBinding {
  @NonNull
  private final RichTextView rootView;

  private ItemSubtitleBinding(@NonNull RichTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RichTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubtitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubtitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Adding to parent by hand after inflating unattached keeps the returned binding rooted at the
    // RichTextView.
    View root = inflater.inflate(R.layout.item_subtitle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubtitleBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The cast ties this holder to a RichTextView root; any other root type throws
    // ClassCastException.
    return new ItemSubtitleBinding((RichTextView) rootView);
  }
}
