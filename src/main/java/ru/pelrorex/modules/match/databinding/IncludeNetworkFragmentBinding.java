/*
 * Binds the include_network_fragment layout's ProgressView and two ViewStubs, stub_error and
 * stub_zero. inflate adds the layout into a required parent and binds that parent. bind finds the
 * three ids in order and throws, naming the first one missing.
 */
package ru.pelrorex.modules.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.core.ui.view.ProgressView;
import ru.pelrorex.modules.match.R;

public final class IncludeNetworkFragmentBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ProgressView progress;

  /**
   * These fields refer to the stubs themselves. Once a stub is inflated it is removed from its
   * parent, so the field points to a detached view, and a later bind may not find a ViewStub under
   * that id.
   */
  @NonNull
  public final ViewStub stubError;

  @NonNull
  public final ViewStub stubZero;

  private IncludeNetworkFragmentBinding(@NonNull View rootView, @NonNull ProgressView progress,
      @NonNull ViewStub stubError, @NonNull ViewStub stubZero) {
    this.rootView = rootView;
    this.progress = progress;
    this.stubError = stubError;
    this.stubZero = stubZero;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeNetworkFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      // Explicit null check, since @NonNull gives no runtime guarantee.
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.include_network_fragment, parent);
    return bind(parent);
  }

  @NonNull
  public static IncludeNetworkFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.progress;
      ProgressView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.stub_error;
      ViewStub stubError = ViewBindings.findChildViewById(rootView, id);
      if (stubError == null) {
        break missingId;
      }

      id = R.id.stub_zero;
      ViewStub stubZero = ViewBindings.findChildViewById(rootView, id);
      if (stubZero == null) {
        break missingId;
      }

      // The root stays typed as View because parent can be any ViewGroup.
      return new IncludeNetworkFragmentBinding(rootView, progress, stubError, stubZero);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
