/*
 * Provides typed access to the ProgressView and the error and zero ViewStubs of
 * include_network_fragment_football. It uses the same ids and fields as
 * IncludeNetworkFragmentBinding but its own layout resource. inflate writes the layout into a
 * required parent and passes parent to bind, which resolves progress, stub_error and stub_zero in
 * that order.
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

public final class IncludeNetworkFragmentFootballBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ProgressView progress;

  @NonNull
  public final ViewStub stubError;

  @NonNull
  public final ViewStub stubZero;

  private IncludeNetworkFragmentFootballBinding(@NonNull View rootView,
      @NonNull ProgressView progress, @NonNull ViewStub stubError, @NonNull ViewStub stubZero) {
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
  public static IncludeNetworkFragmentFootballBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is refused up front, because the annotation alone would not prevent it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with a parent and no attach flag attaches the views. The inflater's return value
    // is not needed because parent itself is bound.
    inflater.inflate(R.layout.include_network_fragment_football, parent);
    return bind(parent);
  }

  @NonNull
  public static IncludeNetworkFragmentFootballBinding bind(@NonNull View rootView) {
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
      // For example, with progress and stub_error present but stub_zero absent, the break leaves
      // id as stub_zero, and its name goes into the exception.
      ViewStub stubZero = ViewBindings.findChildViewById(rootView, id);
      if (stubZero == null) {
        break missingId;
      }

      return new IncludeNetworkFragmentFootballBinding(rootView, progress, stubError, stubZero);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
