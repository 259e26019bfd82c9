/*
 * Binds the item_profile_section_title layout to typed view references. inflate builds the view
 * tree without attaching it, adds it to the parent only when asked, and then hands it to bind.
 * bind looks up each required child by ID and constructs the holder around a ConstraintLayout
 * root. Callers reach the button, label and title through public final fields.
 */
package ru.pelrorex.modules.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.pelrorex.modules.core.ui.view.text.RichTextView;
import ru.pelrorex.modules.profile.R;

public final class ItemProfileSectionTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final TextView label;

  @NonNull
  public final RichTextView title;

  /**
   * bind requires the barrier to be present and passes it in, but only the root and three of the
   * views are kept.
   */
  private ItemProfileSectionTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton button, @NonNull Barrier extraBarrier, @NonNull TextView label,
      @NonNull RichTextView title) {
    this.rootView = rootView;
    this.button = button;
    this.label = label;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileSectionTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets the parent supply layout params. The view is then
    // added at most once, through the explicit addView call.
    View root = inflater.inflate(R.layout.item_profile_section_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileSectionTitleBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before the null check. Breaking out of the labeled block
    // therefore leaves id naming the first missing view, and the exception resolves that ID to its
    // resource name.
    missingId: {
      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.extra_barrier;
      Barrier extraBarrier = ViewBindings.findChildViewById(rootView, id);
      if (extraBarrier == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.title;
      RichTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout root is not a ConstraintLayout, even
      // when every child was found.
      return new ItemProfileSectionTitleBinding((ConstraintLayout) rootView, button, extraBarrier,
          label, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
