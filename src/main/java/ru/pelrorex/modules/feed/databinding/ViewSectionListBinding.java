/*
 * Gives typed access to the view_section_list layout: a LinearLayout root with a RichTextView
 * header, a RichTextView named button and a LinearLayout itemsContainer. Inflation passes the new
 * view to bind. bind looks up the three children by id in the order button, header, itemsContainer
 * and builds the holder only if all of them are present.
 */
package ru.pelrorex.modules.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.core.ui.view.text.RichTextView;
import ru.pelrorex.modules.feed.R;

public final class ViewSectionListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RichTextView button;

  @NonNull
  public final RichTextView header;

  @NonNull
  public final LinearLayout itemsContainer;

  private ViewSectionListBinding(@NonNull LinearLayout rootView, @NonNull RichTextView button,
      @NonNull RichTextView header, @NonNull LinearLayout itemsContainer) {
    this.rootView = rootView;
    this.button = button;
    this.header = header;
    this.itemsContainer = itemsContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSectionListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and lacks container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSectionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the attach step below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_section_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSectionListBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.button;
      // button is typed as a RichTextView, not a Button widget, so callers get text methods from
      // it.
      RichTextView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.header;
      RichTextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.items_container;
      LinearLayout itemsContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemsContainer == null) {
        break missingId;
      }

      return new ViewSectionListBinding((LinearLayout) rootView, button, header, itemsContainer);
    }
    // id is the first child that was not found. With button and header present but items_container
    // missing, the message names items_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
