/*
 * Binds the fragment_2spiners_and_list layout: a FrameLayout root holding a RecyclerView list, a
 * ProgressView, a ZeroDataView and a spinners view, which is wrapped in its own
 * ItemSpinnersBinding. inflate builds the view tree and hands it to bind. bind looks up the four
 * children in a fixed order and stops at the first one absent, throwing with its resource name.
 * Otherwise it returns a binding that holds them all.
 */
package ru.pelrorex.modules.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.core.databinding.ItemSpinnersBinding;
import ru.pelrorex.modules.core.ui.view.ProgressView;
import ru.pelrorex.modules.core.ui.view.ZeroDataView;
import ru.pelrorex.modules.match.R;

public final class Fragment2spinersAndListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ProgressView progress;

  /**
   * Holds the ItemSpinnersBinding built over the view with ID spinners, not that view itself.
   */
  @NonNull
  public final ItemSpinnersBinding spinners;

  @NonNull
  public final ZeroDataView zeroData;

  private Fragment2spinersAndListBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView list, @NonNull ProgressView progress,
      @NonNull ItemSpinnersBinding spinners, @NonNull ZeroDataView zeroData) {
    this.rootView = rootView;
    this.list = list;
    this.progress = progress;
    this.spinners = spinners;
    this.zeroData = zeroData;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Fragment2spinersAndListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Fragment2spinersAndListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_2spiners_and_list, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent; the inflater got false, so this addView
      // is the only attach.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Fragment2spinersAndListBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, and a break leaves it on the failed one. Example: if
    // list and progress are found but spinners is not, the message names the spinners ID, and
    // zeroData is never searched.
    missingId: {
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
      View spinners = ViewBindings.findChildViewById(rootView, id);
      if (spinners == null) {
        break missingId;
      }
      // Runs before the zeroData lookup, so anything this bind throws comes ahead of a missing
      // zeroData.
      ItemSpinnersBinding binding_spinners = ItemSpinnersBinding.bind(spinners);

      id = R.id.zeroData;
      ZeroDataView zeroData = ViewBindings.findChildViewById(rootView, id);
      if (zeroData == null) {
        break missingId;
      }

      return new Fragment2spinersAndListBinding((FrameLayout) rootView, list, progress,
          binding_spinners, zeroData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
