/*
 * Binds the new-status activity layout, whose root is a LinearLayout, to typed fields for its
 * shadow frame, elevated toolbar, text input and attachment view. inflate builds the view tree and
 * passes it to bind. bind looks up each child by id in a fixed order and fails at once, with the
 * resource name of the first child not found, so a partly filled binding is never returned.
 * Callers then use the public fields instead of repeated findViewById calls.
 */
package ru.pelrorex.modules.statuses.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.core.ui.view.ElevatedToolBar;
import ru.pelrorex.modules.core.ui.view.ShadowFrameLayout;
import ru.pelrorex.modules.core.ui.view.text.SizeableEditText;
import ru.pelrorex.modules.statuses.R;
import ru.pelrorex.modules.statuses.ui.views.CreatedStatusAttachmentView;

public final class ActivityNewStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CreatedStatusAttachmentView createdAttachment;

  @NonNull
  public final SizeableEditText input;

  @NonNull
  public final ShadowFrameLayout root;

  @NonNull
  public final ElevatedToolBar toolbar;

  private ActivityNewStatusBinding(@NonNull LinearLayout rootView,
      @NonNull CreatedStatusAttachmentView createdAttachment, @NonNull SizeableEditText input,
      @NonNull ShadowFrameLayout root, @NonNull ElevatedToolBar toolbar) {
    this.rootView = rootView;
    this.createdAttachment = createdAttachment;
    this.input = input;
    this.root = root;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so layout params are resolved against it, but attachment is done by
    // hand below; attachToParent true therefore needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.activity_new_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewStatusBinding bind(@NonNull View rootView) {
    // id always holds the most recent lookup's id, so breaking out names that view: if
    // created_attachment is found but input is not, the message carries input's resource name.
    int id;
    missingId: {
      id = R.id.created_attachment;
      CreatedStatusAttachmentView createdAttachment = ViewBindings.findChildViewById(rootView, id);
      if (createdAttachment == null) {
        break missingId;
      }

      id = R.id.input;
      SizeableEditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.root;
      ShadowFrameLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ElevatedToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ActivityNewStatusBinding((LinearLayout) rootView, createdAttachment, input, root,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
