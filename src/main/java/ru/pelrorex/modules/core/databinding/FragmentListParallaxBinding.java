package ru.pelrorex.modules.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.pelrorex.modules.core.R;
import ru.pelrorex.modules.core.ui.view.ProgressView;
import ru.pelrorex.modules.core.ui.view.parallax.ParallaxRecyclerView;

/**
 * Typed view references for a refreshable list layout built on a ParallaxRecyclerView, with an
 * included empty-state layout. inflate creates the tree and bind looks up the swipe refresh
 * container, list, progress view and empty-state root, in that order. The empty-state root is then
 * wrapped by ViewZeroData2Binding. Binding fails if any of these views, or any required child of
 * the included layout, is missing.
 */
public final class FragmentListParallaxBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Typed as ParallaxRecyclerView rather than plain RecyclerView, so callers reach its own methods
   * without a cast.
   */
  @NonNull
  public final ParallaxRecyclerView list;

  @NonNull
  public final ProgressView progress;

  /**
   * A nested binding for the included empty-state layout; its getRoot is the included view.
   */
  @NonNull
  public final ViewZeroData2Binding zeroData;

  private FragmentListParallaxBinding(@NonNull FrameLayout rootView, @NonNull SwipeRefreshLayout swipeRefresh, @NonNull ParallaxRecyclerView list, @NonNull ProgressView progress, @NonNull ViewZeroData2Binding zeroData) {
    this.rootView = rootView;
    this.swipeRefresh = swipeRefresh;
    this.list = list;
    this.progress = progress;
    this.zeroData = zeroData;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListParallaxBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached and gets no container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListParallaxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so root is the layout itself and not the parent. attachToParent
    // true with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_list_parallax, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListParallaxBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A failed lookup breaks out with id still naming that view, so the error below reports the
    // first missing one.
    missingId: {
      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.list;
      // A list view of another class under this id causes a ClassCastException when it is
      // assigned.
      ParallaxRecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.zeroData;
      View zeroData = ViewBindings.findChildViewById(rootView, id);
      if (zeroData == null) {
        break missingId;
      }
      // This nested bind can throw for views missing inside the included layout, even though the
      // root lookups above all succeeded.
      ViewZeroData2Binding binding_zeroData = ViewZeroData2Binding.bind(zeroData);

      // The cast assumes the layout root is a FrameLayout.
      return new FragmentListParallaxBinding((FrameLayout) rootView, swipeRefresh, list, progress, binding_zeroData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
