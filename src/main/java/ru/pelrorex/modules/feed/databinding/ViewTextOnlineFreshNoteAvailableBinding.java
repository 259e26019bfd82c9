/*
 * Binds the R.layout.view_text_online_fresh_note_available tree, whose root is a CardView holding
 * a close icon, a leading icon and a RichTextView text. The two inflate overloads share one path:
 * they inflate detached, attach to the parent only when asked, and then call bind. bind checks
 * close_icon, icon and text in that order, and any absent child aborts with a NullPointerException
 * that names its resource. A binding that is returned therefore has all three fields non-null, so
 * callers can set listeners or content on them without checks.
 */
package ru.pelrorex.modules.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.core.ui.view.text.RichTextView;
import ru.pelrorex.modules.feed.R;

public final class ViewTextOnlineFreshNoteAvailableBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Resolved by bind before icon and text, so when several children are missing the error names
   * close_icon first.
   */
  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RichTextView text;

  private ViewTextOnlineFreshNoteAvailableBinding(@NonNull CardView rootView,
      @NonNull ImageView closeIcon, @NonNull ImageView icon, @NonNull RichTextView text) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.icon = icon;
    this.text = text;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTextOnlineFreshNoteAvailableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTextOnlineFreshNoteAvailableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach argument is always false, so root is the CardView itself and can be cast in bind.
    View root = inflater.inflate(R.layout.view_text_online_fresh_note_available, parent, false);
    if (attachToParent) {
      // attachToParent set to true requires a non-null parent, otherwise this line throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTextOnlineFreshNoteAvailableBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.close_icon;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.text;
      // text is checked last, so its name is reported only when close_icon and icon were both
      // found.
      RichTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The cast requires the root to be a CardView, which is the layout root when bind is reached
      // through inflate.
      return new ViewTextOnlineFreshNoteAvailableBinding((CardView) rootView, closeIcon, icon, text);
    }
    // For example, if icon is missing, id equals R.id.icon at the break, and getResourceName turns
    // it into the full resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
