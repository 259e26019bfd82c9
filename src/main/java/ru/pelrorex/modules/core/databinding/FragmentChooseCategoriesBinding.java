/*
 * Binds the choose-categories fragment layout and exposes the done button and the category list.
 * bind finds doneButton first and then list, and throws NullPointerException with the resource
 * name of the first one missing. There is no inflate method here, so the view must already be
 * inflated.
 */
package ru.pelrorex.modules.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.core.R;
import ru.pelrorex.modules.core.ui.view.text.RichTextView;

public final class FragmentChooseCategoriesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RichTextView doneButton;

  @NonNull
  public final RecyclerView list;

  private FragmentChooseCategoriesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RichTextView doneButton, @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.doneButton = doneButton;
    this.list = list;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChooseCategoriesBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // id is assigned before each lookup, so the code after the labelled block reports the view
      // that failed, not the last one tried.
      id = R.id.doneButton;
      RichTextView doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentChooseCategoriesBinding((ConstraintLayout) rootView, doneButton, list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
