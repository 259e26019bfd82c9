/*
 * Holds the views of the fragment_profile_list layout: a FrameLayout root with a list, progress
 * view, swipe-refresh layout and an included zero-data block. Both inflate() overloads end in
 * bind(). bind() resolves the four ids in order and either returns a fully populated binding or
 * throws. Unlike the feed screen, this layout has no new-post button.
 */
package ru.pelrorex.modules.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.core.databinding.ViewZeroData2Binding;
import ru.pelrorex.modules.core.ui.view.ProgressView;
import ru.pelrorex.modules.profile.R;

public final class FragmentProfileListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ProgressView progress;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Binding of the included zero-data layout, created in bind() from the view found under
   * R.id.zeroData.
   */
  @NonNull
  public final ViewZeroData2Binding zeroData;

  private FragmentProfileListBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView list,
      @NonNull ProgressView progress, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull ViewZeroData2Binding zeroData) {
    this.rootView = rootView;
    this.list = list;
    this.progress = progress;
    this.swipeRefresh = swipeRefresh;
    this.zeroData = zeroData;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent only for layout params, then adds the view to parent when
    // attachToParent is true. In that case parent must not be null.
    View root = inflater.inflate(R.layout.fragment_profile_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The lookup order decides which id is reported when several are missing: if both list and
      // progress are absent, only list is named.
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

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.zeroData;
      View zeroData = ViewBindings.findChildViewById(rootView, id);
      if (zeroData == null) {
        break missingId;
      }
      ViewZeroData2Binding binding_zeroData = ViewZeroData2Binding.bind(zeroData);

      // The root is cast to FrameLayout; a different root type fails with ClassCastException.
      return new FragmentProfileListBinding((FrameLayout) rootView, list, progress, swipeRefresh,
          binding_zeroData);
    }
    // getResourceName gives the package-qualified name for the exception message, such as one
    // ending in id/progress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
