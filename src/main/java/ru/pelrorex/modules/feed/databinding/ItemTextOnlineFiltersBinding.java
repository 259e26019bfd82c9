/*
 * Holds typed references to the views of a filters row rooted in a ConstraintLayout: three
 * Guidelines, a plain View, two RichTextViews and a SwitchMaterial. Callers reach bind either
 * directly with an existing root or through inflate, which first inflates
 * R.layout.item_text_online_filters. bind resolves all seven ids before constructing anything. The
 * resulting object therefore either has every field set or is never created.
 */
package ru.pelrorex.modules.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;

import ru.pelrorex.modules.core.ui.view.text.RichTextView;
import ru.pelrorex.modules.feed.R;

public final class ItemTextOnlineFiltersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline end;

  @NonNull
  public final Guideline filtersBottom;

  @NonNull
  public final View selector;

  @NonNull
  public final RichTextView sortNew;

  @NonNull
  public final RichTextView sortOld;

  @NonNull
  public final Guideline start;

  @NonNull
  public final SwitchMaterial switchImportant;

  private ItemTextOnlineFiltersBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline end,
      @NonNull Guideline filtersBottom, @NonNull View selector, @NonNull RichTextView sortNew,
      @NonNull RichTextView sortOld, @NonNull Guideline start,
      @NonNull SwitchMaterial switchImportant) {
    this.rootView = rootView;
    this.end = end;
    this.filtersBottom = filtersBottom;
    this.selector = selector;
    this.sortNew = sortNew;
    this.sortOld = sortOld;
    this.start = start;
    this.switchImportant = switchImportant;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTextOnlineFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached. The caller must add getRoot() somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTextOnlineFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_text_online_filters, parent, false);
    // Adding the view here, instead of letting the inflater attach it, keeps root pointing at the
    // layout's root rather than at parent. A null parent combined with attachToParent true throws
    // NullPointerException on this line.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTextOnlineFiltersBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Ids are checked in a fixed order: end, filters_bottom, selector, sort_new, sort_old, start,
    // switch_important. id is overwritten before each lookup, so when several views are absent the
    // exception names only the first in that order. For example, if both sort_old and start are
    // missing, the message reports sort_old.
    missingId: {
      id = R.id.end;
      Guideline end = ViewBindings.findChildViewById(rootView, id);
      if (end == null) {
        break missingId;
      }

      id = R.id.filters_bottom;
      Guideline filtersBottom = ViewBindings.findChildViewById(rootView, id);
      if (filtersBottom == null) {
        break missingId;
      }

      id = R.id.selector;
      View selector = ViewBindings.findChildViewById(rootView, id);
      if (selector == null) {
        break missingId;
      }

      id = R.id.sort_new;
      RichTextView sortNew = ViewBindings.findChildViewById(rootView, id);
      if (sortNew == null) {
        break missingId;
      }

      id = R.id.sort_old;
      RichTextView sortOld = ViewBindings.findChildViewById(rootView, id);
      if (sortOld == null) {
        break missingId;
      }

      id = R.id.start;
      Guideline start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      id = R.id.switch_important;
      SwitchMaterial switchImportant = ViewBindings.findChildViewById(rootView, id);
      if (switchImportant == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned views. The root cast throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemTextOnlineFiltersBinding((ConstraintLayout) rootView, end, filtersBottom,
          selector, sortNew, sortOld, start, switchImportant);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. It
    // throws Resources.NotFoundException instead if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
