/*
 * Turns the item_match_lineup_section_hockey_goalkeeper layout into a typed holder of its
 * LinearLayout root and its title RichTextView. Callers either inflate a fresh copy or bind an
 * existing view, and both paths end in bind. bind finds title once, so later code can use the
 * field without walking the view tree again. If the layout has no child with that id, bind throws
 * a NullPointerException that names the missing resource.
 */
package ru.pelrorex.modules.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.core.ui.view.text.RichTextView;
import ru.pelrorex.modules.match.R;

/**
 * Binding with LinearLayout.
 */
public final class ItemMatchLineupSectionHockeyGoalkeeperBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RichTextView title;

  private ItemMatchLineupSectionHockeyGoalkeeperBinding(@NonNull LinearLayout rootView,
      @NonNull RichTextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMatchLineupSectionHockeyGoalkeeperBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMatchLineupSectionHockeyGoalkeeperBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the call returns the new root instead of parent; parent only lends
    // layout params here, and attaching happens by hand below.
    View root = inflater.inflate(R.layout.item_match_lineup_section_hockey_goalkeeper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMatchLineupSectionHockeyGoalkeeperBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Any failed lookup breaks out of this block with id still holding the id that was not found,
    // which the code after the block turns into the error message.
    missingId: {
      id = R.id.title;
      RichTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemMatchLineupSectionHockeyGoalkeeperBinding((LinearLayout) rootView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
