/*
 * Binds the new-status fragment layout: a FrameLayout root with a text input, an attachment view
 * and two attach buttons that come from included layouts. The buttons are found as plain Views and
 * wrapped in their own binding classes, so those fields expose bindings, not views. bind checks
 * attach_image_btn, attach_tag_btn, created_attachment and input in that order. It throws with the
 * resource name of the first one absent.
 */
package ru.pelrorex.modules.statuses.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.core.ui.view.text.SizeableEditText;
import ru.pelrorex.modules.statuses.R;
import ru.pelrorex.modules.statuses.ui.views.CreatedStatusAttachmentView;

public final class FragmentNewStatusBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ViewStatusAttachImgButtonBinding attachImageBtn;

  @NonNull
  public final ViewStatusAttachTagButtonBinding attachTagBtn;

  @NonNull
  public final CreatedStatusAttachmentView createdAttachment;

  @NonNull
  public final SizeableEditText input;

  private FragmentNewStatusBinding(@NonNull FrameLayout rootView,
      @NonNull ViewStatusAttachImgButtonBinding attachImageBtn,
      @NonNull ViewStatusAttachTagButtonBinding attachTagBtn,
      @NonNull CreatedStatusAttachmentView createdAttachment, @NonNull SizeableEditText input) {
    this.rootView = rootView;
    this.attachImageBtn = attachImageBtn;
    this.attachTagBtn = attachTagBtn;
    this.createdAttachment = createdAttachment;
    this.input = input;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_new_status, parent, false);
    // Attaching is done here rather than by the inflater, so bind always gets the layout root;
    // attachToParent true with a null parent throws in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewStatusBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the latest lookup so the exception names the first missing view, e.g.
    // attach_tag_btn when the image button was found but the tag button was not.
    missingId: {
      id = R.id.attach_image_btn;
      View attachImageBtn = ViewBindings.findChildViewById(rootView, id);
      if (attachImageBtn == null) {
        break missingId;
      }
      // Each included button is wrapped right after its null check, so the nested bind is only
      // ever given a view that was found.
      ViewStatusAttachImgButtonBinding binding_attachImageBtn = ViewStatusAttachImgButtonBinding.bind(attachImageBtn);

      id = R.id.attach_tag_btn;
      View attachTagBtn = ViewBindings.findChildViewById(rootView, id);
      if (attachTagBtn == null) {
        break missingId;
      }
      ViewStatusAttachTagButtonBinding binding_attachTagBtn = ViewStatusAttachTagButtonBinding.bind(attachTagBtn);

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

      // The cast requires the root to be a FrameLayout; the two nested bindings are stored in
      // place of the button views themselves.
      return new FragmentNewStatusBinding((FrameLayout) rootView, binding_attachImageBtn,
          binding_attachTagBtn, createdAttachment, input);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
