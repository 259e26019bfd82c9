/*
 * Binds the layout that stacks a tabbed pager, a progress view and a zero-data view inside a
 * FrameLayout. bind first finds the data child and binds it as a nested
 * FragmentPager2WithTabsBinding, then finds progress and zeroData; any absent view ends in a
 * NullPointerException naming it.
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

public final class FragmentPager2WithTabsAndZeroDataBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Nested binding for the included pager layout, giving access to its tabs and pager.
   */
  @NonNull
  public final FragmentPager2WithTabsBinding data;

  @NonNull
  public final ProgressView progress;

  @NonNull
  public final ZeroDataView zeroData;

  private FragmentPager2WithTabsAndZeroDataBinding(@NonNull FrameLayout rootView, @NonNull FragmentPager2WithTabsBinding data, @NonNull ProgressView progress, @NonNull ZeroDataView zeroData) {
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
  public static FragmentPager2WithTabsAndZeroDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPager2WithTabsAndZeroDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; attaching happens through addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_pager2_with_tabs_and_zero_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPager2WithTabsAndZeroDataBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.data;
      View data = ViewBindings.findChildViewById(rootView, id);
      if (data == null) {
        break missingId;
      }
      // The nested bind runs before progress is looked up, so a missing tabs or pager inside the
      // included layout throws from the nested bind, naming that inner id, even if progress or
      // zeroData is also missing.
      FragmentPager2WithTabsBinding binding_data = FragmentPager2WithTabsBinding.bind(data);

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

      // The root must be a FrameLayout or the cast throws ClassCastException.
      return new FragmentPager2WithTabsAndZeroDataBinding((FrameLayout) rootView, binding_data, progress, zeroData);
    }
    // id still holds the failed lookup, for example R.id.zeroData when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
