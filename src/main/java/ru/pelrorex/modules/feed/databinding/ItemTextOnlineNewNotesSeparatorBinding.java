/*
 * Binds the new-notes separator row: a ConstraintLayout root holding a cell view, an icon, left
 * and right line views and a RichTextView. The two inflate overloads build the layout and delegate
 * to bind. bind resolves the five children by id in order and stops at the first one that is
 * absent. The public fields are final, so they keep the views found at bind time.
 */
package ru.pelrorex.modules.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.core.ui.view.text.RichTextView;
import ru.pelrorex.modules.feed.R;

public final class ItemTextOnlineNewNotesSeparatorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View cell;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final View leftLine;

  @NonNull
  public final View rightLine;

  @NonNull
  public final RichTextView text;

  private ItemTextOnlineNewNotesSeparatorBinding(@NonNull ConstraintLayout rootView,
      @NonNull View cell, @NonNull ImageView icon, @NonNull View leftLine,
      @NonNull View rightLine, @NonNull RichTextView text) {
    this.rootView = rootView;
    this.cell = cell;
    this.icon = icon;
    this.leftLine = leftLine;
    this.rightLine = rightLine;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTextOnlineNewNotesSeparatorBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attachment, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTextOnlineNewNotesSeparatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_text_online_new_notes_separator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTextOnlineNewNotesSeparatorBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // The labeled block is left either by returning a complete holder or by break. Only the break
    // path reaches the code after the block, where id still holds the id that failed. For example,
    // it is R.id.left_line if cell and icon were found but left_line was not.
    missingId: {
      id = R.id.cell;
      View cell = ViewBindings.findChildViewById(rootView, id);
      if (cell == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.left_line;
      View leftLine = ViewBindings.findChildViewById(rootView, id);
      if (leftLine == null) {
        break missingId;
      }

      id = R.id.right_line;
      View rightLine = ViewBindings.findChildViewById(rootView, id);
      if (rightLine == null) {
        break missingId;
      }

      id = R.id.text;
      RichTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null views. The root cast fails with
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemTextOnlineNewNotesSeparatorBinding((ConstraintLayout) rootView, cell, icon,
          leftLine, rightLine, text);
    }
    // The message is the fixed prefix followed by the resource name. It is thrown as a
    // NullPointerException to signal that a required view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
