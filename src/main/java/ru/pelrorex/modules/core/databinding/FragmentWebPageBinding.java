/*
 * Holds typed references to the views of an inflated fragment_web_page layout, so callers avoid
 * repeated id lookups. Either inflate overload builds the view tree and passes it to bind. bind
 * can also be called on a tree that was inflated elsewhere; it resolves each required child in a
 * fixed order and throws at the first one that is absent. The root FrameLayout is exposed both
 * through getRoot and as container. The zero_data child is wrapped in its own nested
 * ViewZeroData2Binding.
 */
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
import ru.pelrorex.modules.core.ui.util.web.VideoEnabledWebView;
import ru.pelrorex.modules.core.ui.view.ProgressView;

public final class FragmentWebPageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView: bind casts the root itself rather than looking up a child with a
   * container id.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FrameLayout nonVideoLayout;

  @NonNull
  public final ProgressView progress;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final FrameLayout videoLayout;

  @NonNull
  public final VideoEnabledWebView webView;

  /**
   * Nested binding built from the zero_data child, giving typed access to that included layout's
   * own views.
   */
  @NonNull
  public final ViewZeroData2Binding zeroData;

  private FragmentWebPageBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
      @NonNull FrameLayout nonVideoLayout, @NonNull ProgressView progress,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull FrameLayout videoLayout,
      @NonNull VideoEnabledWebView webView, @NonNull ViewZeroData2Binding zeroData) {
    this.rootView = rootView;
    this.container = container;
    this.nonVideoLayout = nonVideoLayout;
    this.progress = progress;
    this.swipeRefresh = swipeRefresh;
    this.videoLayout = videoLayout;
    this.webView = webView;
    this.zeroData = zeroData;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached and gets no layout params derived from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the inflater can build layout params for the root, but attachment is
    // done by hand so that the root itself, not the parent, goes to bind. A true attachToParent
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_web_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebPageBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      // The root must be a FrameLayout; any other root type fails this cast with
      // ClassCastException before any child is checked.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.non_video_layout;
      FrameLayout nonVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (nonVideoLayout == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.video_layout;
      FrameLayout videoLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoLayout == null) {
        break missingId;
      }

      id = R.id.web_view;
      VideoEnabledWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.zero_data;
      // Looked up as a plain View because it is handed to ViewZeroData2Binding.bind, which checks
      // that included layout's own children.
      View zeroData = ViewBindings.findChildViewById(rootView, id);
      if (zeroData == null) {
        break missingId;
      }
      ViewZeroData2Binding binding_zeroData = ViewZeroData2Binding.bind(zeroData);

      return new FragmentWebPageBinding((FrameLayout) rootView, container, nonVideoLayout, progress,
          swipeRefresh, videoLayout, webView, binding_zeroData);
    }
    // id still holds the first id whose lookup failed. For example, a tree lacking both progress
    // and web_view reports only progress, because progress is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
