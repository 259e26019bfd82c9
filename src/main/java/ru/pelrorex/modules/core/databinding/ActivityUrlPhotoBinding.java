/*
 * Binds the activity_url_photo layout, a FrameLayout root with a ProgressView, two image views (a
 * SubsamplingScaleImageView and a plain ImageView), a toolbar and a ZeroDataView. inflate produces
 * the tree and bind resolves all five children in turn. Callers get either a holder with every
 * field set or a NullPointerException that names the first absent id.
 */
package ru.pelrorex.modules.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import ru.pelrorex.modules.core.R;
import ru.pelrorex.modules.core.ui.view.ElevatedToolBar;
import ru.pelrorex.modules.core.ui.view.ProgressView;
import ru.pelrorex.modules.core.ui.view.ZeroDataView;

public final class ActivityUrlPhotoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressView progress;

  @NonNull
  public final SubsamplingScaleImageView scalePhoto;

  @NonNull
  public final ImageView simplePhoto;

  @NonNull
  public final ElevatedToolBar toolbar;

  @NonNull
  public final ZeroDataView zeroData;

  private ActivityUrlPhotoBinding(@NonNull FrameLayout rootView, @NonNull ProgressView progress,
      @NonNull SubsamplingScaleImageView scalePhoto, @NonNull ImageView simplePhoto,
      @NonNull ElevatedToolBar toolbar, @NonNull ZeroDataView zeroData) {
    this.rootView = rootView;
    this.progress = progress;
    this.scalePhoto = scalePhoto;
    this.simplePhoto = simplePhoto;
    this.toolbar = toolbar;
    this.zeroData = zeroData;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUrlPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUrlPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the layout root rather than parent, and bind needs that root so
    // it can cast it to FrameLayout.
    View root = inflater.inflate(R.layout.activity_url_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUrlPhotoBinding bind(@NonNull View rootView) {
    // Looks up each required child; breaks out with the id of the first missing one.
    int id;
    // The labeled block has no normal exit: each path either returns the binding or breaks with id
    // set. This keeps id definitely assigned for the resource lookup after the block.
    missingId: {
      id = R.id.progress;
      ProgressView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // Lookups run in declaration order, so if both scale_photo and zeroData were absent, the
      // error would name only scale_photo.
      id = R.id.scale_photo;
      SubsamplingScaleImageView scalePhoto = ViewBindings.findChildViewById(rootView, id);
      if (scalePhoto == null) {
        break missingId;
      }

      id = R.id.simple_photo;
      ImageView simplePhoto = ViewBindings.findChildViewById(rootView, id);
      if (simplePhoto == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ElevatedToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.zeroData;
      ZeroDataView zeroData = ViewBindings.findChildViewById(rootView, id);
      if (zeroData == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order. The FrameLayout cast fails with
      // ClassCastException if the layout root is another view type.
      return new ActivityUrlPhotoBinding((FrameLayout) rootView, progress, scalePhoto, simplePhoto,
          toolbar, zeroData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
