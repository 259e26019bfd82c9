/*
 * Maps the fragment_comments layout onto typed fields: a RecyclerView list, a ShimmerFrameLayout
 * named progress, a SwipeRefreshLayout and a ZeroDataView, with a FrameLayout root. inflate builds
 * the view tree and delegates to bind. bind resolves the four children by id in a fixed order and
 * constructs the binding only after all four are present. The fields are final and set once in the
 * private constructor, so an instance always reflects the tree it was bound to; a new tree needs a
 * new call to bind.
 */
package ru.pelrorex.modules.comments.databinding;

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

import com.facebook.shimmer.ShimmerFrameLayout;

import ru.pelrorex.modules.comments.R;
import ru.pelrorex.modules.core.ui.view.ZeroDataView;

public final class FragmentCommentsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ShimmerFrameLayout progress;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final ZeroDataView zeroData;

  private FragmentCommentsBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView list,
      @NonNull ShimmerFrameLayout progress, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull ZeroDataView zeroData) {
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
  public static FragmentCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attaching, so the root's size
    // comes only from whoever adds it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent just to build layout params; addView below does the attaching, and
    // it requires parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_comments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommentsBinding bind(@NonNull View rootView) {
    int id;
    // The label block lets any failed lookup jump straight to the error path with id still set to
    // that lookup's id. For example, if list, progress and swipeRefresh resolve but zeroData does
    // not, the thrown message names zeroData.
    missingId: {
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.progress;
      ShimmerFrameLayout progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.zeroData;
      ZeroDataView zeroData = ViewBindings.findChildViewById(rootView, id);
      if (zeroData == null) {
        break missingId;
      }

      // The binding is built only after all four children are confirmed non-null. The root cast
      // throws ClassCastException if the root is not a FrameLayout.
      return new FragmentCommentsBinding((FrameLayout) rootView, list, progress, swipeRefresh,
          zeroData);
    }
    // Turns the integer id into its package:type/entry name so the failure identifies which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
