/*
 * Wraps a view tree whose root is a LinearLayout and exposes its header text view and its items
 * container as typed fields. Both inflate overloads inflate R.layout.view_section_polls without
 * attaching it, attach it by hand if asked, and then pass it to bind. bind looks up each child by
 * id in a fixed order. It builds the binding only when every lookup succeeds, and otherwise throws
 * a NullPointerException that names the missing resource.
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

public final class ViewSectionPollsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RichTextView header;

  /**
   * Non-null after construction, because bind refuses to build the binding when items_container
   * cannot be found.
   */
  @NonNull
  public final LinearLayout itemsContainer;

  private ViewSectionPollsBinding(@NonNull LinearLayout rootView, @NonNull RichTextView header,
      @NonNull LinearLayout itemsContainer) {
    this.rootView = rootView;
    this.header = header;
    this.itemsContainer = itemsContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSectionPollsBinding inflate(@NonNull LayoutInflater inflater) {
    // attachToParent is false here, so the null parent is never dereferenced by the overload
    // below.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSectionPollsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is passed as false so that root is the layout's own root view rather than the
    // parent; when attachment is wanted, it happens on the next lines.
    View root = inflater.inflate(R.layout.view_section_polls, parent, false);
    if (attachToParent) {
      // attachToParent set to true needs a non-null parent, otherwise this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSectionPollsBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    missingId: {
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

      // The cast requires the given root to be a LinearLayout; any other root type throws
      // ClassCastException once both children are found.
      return new ViewSectionPollsBinding((LinearLayout) rootView, header, itemsContainer);
    }
    // id still holds the lookup that failed. For example, if header exists but items_container
    // does not, id equals R.id.items_container and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
