/*
 * Gives typed access to the views of the item_section_title_2 layout: a ConstraintLayout root
 * holding a MaterialButton, a Barrier, a plain TextView and a RichTextView title. The inflate
 * overloads create the root and hand it to bind, which finds the four children by ID and returns
 * the holder only when all are present. A missing child ends in a NullPointerException naming its
 * resource ID.
 */
package ru.pelrorex.modules.feed.databinding;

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
import ru.pelrorex.modules.feed.R;

public final class ItemSectionTitle2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton button;

  /**
   * A Barrier is a ConstraintLayout helper rather than visible content, but bind still requires it
   * under R.id.extra_barrier.
   */
  @NonNull
  public final Barrier extraBarrier;

  @NonNull
  public final TextView label;

  @NonNull
  public final RichTextView title;

  private ItemSectionTitle2Binding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton button, @NonNull Barrier extraBarrier, @NonNull TextView label,
      @NonNull RichTextView title) {
    this.rootView = rootView;
    this.button = button;
    this.extraBarrier = extraBarrier;
    this.label = label;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSectionTitle2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSectionTitle2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so this returns the root even when it is then added to parent.
    View root = inflater.inflate(R.layout.item_section_title_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSectionTitle2Binding bind(@NonNull View rootView) {
    int id;
    // Lookup order is button, extra_barrier, label, title; the first one absent stops the search
    // and is the one reported.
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

      // The cast needs the layout root to be a ConstraintLayout.
      return new ItemSectionTitle2Binding((ConstraintLayout) rootView, button, extraBarrier, label,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
