/*
 * Holds typed references to the views of the fragment_pager_with_tabs_and_zero_data layout. These
 * are a nested pager-with-tabs layout, a ProgressView and a ZeroDataView, all under one
 * FrameLayout root. Callers get an instance either from an inflate overload, which ends in bind,
 * or by calling bind on an existing root. bind turns the data child into its own
 * FragmentPagerWithTabsBinding, so its pager and tabs are reached through data.
 */
package ru.pelrorex.modules.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.core.R;
import ru.pelrorex.modules.core.ui.view.ProgressView;
import ru.pelrorex.modules.core.ui.view.ZeroDataView;

public final class FragmentPagerWithTabsAndZeroDataBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Binding of the nested layout found at R.id.data; its getRoot returns that child view, not this
   * binding's root.
   */
  @NonNull
  public final FragmentPagerWithTabsBinding data;

  @NonNull
  public final ProgressView progress;

  @NonNull
  public final ZeroDataView zeroData;

  private FragmentPagerWithTabsAndZeroDataBinding(@NonNull FrameLayout rootView,
      @NonNull FragmentPagerWithTabsBinding data, @NonNull ProgressView progress,
      @NonNull ZeroDataView zeroData) {
    this.rootView = rootView;
    this.data = data;
    this.progress = progress;
    this.zeroData = zeroData;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPagerWithTabsAndZeroDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPagerWithTabsAndZeroDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that parent only supplies layout parameters; addView below
    // does the attaching, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_pager_with_tabs_and_zero_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPagerWithTabsAndZeroDataBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labeled block with id still set to the ID being
    // searched, which skips the constructor and reaches the exception below.
    missingId: {
      id = R.id.data;
      View data = ViewBindings.findChildViewById(rootView, id);
      if (data == null) {
        break missingId;
      }
      // The nested bind can throw by itself, naming pager or tabs, before progress and zeroData
      // are ever checked.
      FragmentPagerWithTabsBinding binding_data = FragmentPagerWithTabsBinding.bind(data);

      id = R.id.progress;
      ProgressView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.zeroData;
      ZeroDataView zeroData = ViewBindings.findChildViewById(rootView, id);
      if (zeroData == null) {
        break missingId;
      }

      return new FragmentPagerWithTabsAndZeroDataBinding((FrameLayout) rootView, binding_data,
          progress, zeroData);
    }
    // Example: if progress is absent, id still holds R.id.progress, so the message names progress
    // even though data was found and bound.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
