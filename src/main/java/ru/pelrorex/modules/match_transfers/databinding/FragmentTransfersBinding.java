/*
 * Wraps the transfers screen's views: in and out buttons, a filters container, a type-filter
 * group, a divider, a list, a progress view, a zero-data view and a nested spinners layout. Unlike
 * the match-center bindings, inflate creates a separate root that must be a ConstraintLayout and
 * only optionally adds it to a parent. bind looks up ten required children in a fixed order and
 * wraps the spinners include in its own binding. It returns everything or throws naming the first
 * missing id.
 */
package ru.pelrorex.modules.match_transfers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.core.databinding.ItemSpinnersBinding;
import ru.pelrorex.modules.core.ui.view.ProgressView;
import ru.pelrorex.modules.core.ui.view.ZeroDataView;
import ru.pelrorex.modules.core.ui.view.text.RichTextView;
import ru.pelrorex.modules.match_transfers.R;

public final class FragmentTransfersBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the root to it; getRoot returns it with that
   * type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RichTextView btnIn;

  @NonNull
  public final RichTextView btnOut;

  @NonNull
  public final Guideline centerX;

  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout filtersContainer;

  @NonNull
  public final Group groupTypeFilters;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ProgressView progress;

  /**
   * Not a view but the binding of the included spinners layout, built from the child with id
   * spinners.
   */
  @NonNull
  public final ItemSpinnersBinding spinners;

  @NonNull
  public final ZeroDataView zeroData;

  private FragmentTransfersBinding(@NonNull ConstraintLayout rootView, @NonNull RichTextView btnIn,
      @NonNull RichTextView btnOut, @NonNull Guideline centerX, @NonNull View divider,
      @NonNull ConstraintLayout filtersContainer, @NonNull Group groupTypeFilters,
      @NonNull RecyclerView list, @NonNull ProgressView progress,
      @NonNull ItemSpinnersBinding spinners, @NonNull ZeroDataView zeroData) {
    this.rootView = rootView;
    this.btnIn = btnIn;
    this.btnOut = btnOut;
    this.centerX = centerX;
    this.divider = divider;
    this.filtersContainer = filtersContainer;
    this.groupTypeFilters = groupTypeFilters;
    this.list = list;
    this.progress = progress;
    this.spinners = spinners;
    this.zeroData = zeroData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransfersBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached root: no parent, not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransfersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; the parent only supplies layout parameters, and
    // attaching happens below with addView.
    View root = inflater.inflate(R.layout.fragment_transfers, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, otherwise this addView call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransfersBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.btn_in;
      RichTextView btnIn = ViewBindings.findChildViewById(rootView, id);
      if (btnIn == null) {
        break missingId;
      }

      id = R.id.btn_out;
      RichTextView btnOut = ViewBindings.findChildViewById(rootView, id);
      if (btnOut == null) {
        break missingId;
      }

      id = R.id.center_x;
      Guideline centerX = ViewBindings.findChildViewById(rootView, id);
      if (centerX == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.filters_container;
      ConstraintLayout filtersContainer = ViewBindings.findChildViewById(rootView, id);
      if (filtersContainer == null) {
        break missingId;
      }

      id = R.id.group_type_filters;
      Group groupTypeFilters = ViewBindings.findChildViewById(rootView, id);
      if (groupTypeFilters == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.spinners;
      // Looked up as a plain View, since the nested binding below needs only the include's root.
      View spinners = ViewBindings.findChildViewById(rootView, id);
      if (spinners == null) {
        break missingId;
      }
      // The nested binding is built before zeroData is checked, so a missing zeroData is reported
      // only after this step has run.
      ItemSpinnersBinding binding_spinners = ItemSpinnersBinding.bind(spinners);

      id = R.id.zeroData;
      ZeroDataView zeroData = ViewBindings.findChildViewById(rootView, id);
      if (zeroData == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeded, so a root that is not a ConstraintLayout
      // fails here with ClassCastException rather than a missing-view error.
      return new FragmentTransfersBinding((ConstraintLayout) rootView, btnIn, btnOut, centerX,
          divider, filtersContainer, groupTypeFilters, list, progress, binding_spinners, zeroData);
    }
    // For example, if btn_in is found but btn_out is absent, id is R.id.btn_out at this point and
    // the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
