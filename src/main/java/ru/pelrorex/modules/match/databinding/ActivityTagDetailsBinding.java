/*
 * Wraps the activity_tag_details view tree so callers reach its children through typed fields.
 * Both inflate overloads build the tree and pass its root to bind. bind finds each required child
 * by id, wraps the content and header subtrees in their own bindings, and returns one holder. A
 * missing child stops bind at the first gap with a NullPointerException naming that id.
 */
package ru.pelrorex.modules.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.core.ui.view.ProgressView;
import ru.pelrorex.modules.core.ui.view.ZeroDataView;
import ru.pelrorex.modules.match.R;

@SuppressWarnings("unused")
public final class ActivityTagDetailsBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind stores this same FrameLayout here and in container, so both fields
   * refer to one view.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ContentScrollingBinding content;

  @NonNull
  public final FrameLayout fab;

  @NonNull
  public final ImageView fabIcon;

  @NonNull
  public final MotionTagActivityHeaderBinding header;

  @NonNull
  public final ProgressView progress;

  @NonNull
  public final MotionLayout root;

  @NonNull
  public final ZeroDataView zeroData;

  private ActivityTagDetailsBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
      @NonNull ContentScrollingBinding content, @NonNull FrameLayout fab,
      @NonNull ImageView fabIcon, @NonNull MotionTagActivityHeaderBinding header,
      @NonNull ProgressView progress, @NonNull MotionLayout root, @NonNull ZeroDataView zeroData) {
    this.rootView = rootView;
    this.container = container;
    this.content = content;
    this.fab = fab;
    this.fabIcon = fabIcon;
    this.header = header;
    this.progress = progress;
    this.root = root;
    this.zeroData = zeroData;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTagDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTagDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the result is the layout root rather than the parent, while parent
    // still shapes its layout params; attaching, if asked for, happens next.
    View root = inflater.inflate(R.layout.activity_tag_details, parent, false);
    // True with a null parent makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTagDetailsBinding bind(@NonNull View rootView) {
    FrameLayout container = (FrameLayout) rootView;

    int id;
    // Each failed lookup breaks out with id still holding the id just searched, so the throw after
    // the block reports the first missing view. The lookups run in the order content, fab,
    // fabIcon, header, progress, root, zeroData.
    missingId: {
      id = R.id.content;
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      // A view missing inside content throws from ContentScrollingBinding.bind before fab and the
      // later ids are checked.
      ContentScrollingBinding binding_content = ContentScrollingBinding.bind(content);

      id = R.id.fab;
      FrameLayout fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.fabIcon;
      ImageView fabIcon = ViewBindings.findChildViewById(rootView, id);
      if (fabIcon == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Same for header: its nested bind runs before progress, root and zeroData are looked up.
      MotionTagActivityHeaderBinding binding_header = MotionTagActivityHeaderBinding.bind(header);

      id = R.id.progress;
      ProgressView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.root;
      MotionLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.zeroData;
      ZeroDataView zeroData = ViewBindings.findChildViewById(rootView, id);
      if (zeroData == null) {
        break missingId;
      }

      return new ActivityTagDetailsBinding((FrameLayout) rootView, container, binding_content, fab,
          fabIcon, binding_header, progress, root, zeroData);
    }
    // Turns the numeric id into its package:type/name resource string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
