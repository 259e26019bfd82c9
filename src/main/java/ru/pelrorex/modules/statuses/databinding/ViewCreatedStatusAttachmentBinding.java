/*
 * Binds a FrameLayout-rooted layout with seven required children: an attachment view and its
 * container, a cancel frame, a progress frame, and a tag-suggestion row with its divider and a
 * loading indicator. inflate creates the tree and hands its root to bind. bind resolves the
 * children by ID in a fixed order and builds the binding only when every one is found; otherwise
 * it throws naming the first missing ID. The fields are public and final, so holders read the
 * views straight from the binding.
 */
package ru.pelrorex.modules.statuses.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.wang.avi.AVLoadingIndicatorView;

import ru.pelrorex.modules.statuses.R;
import ru.pelrorex.modules.statuses.ui.views.StatusAttachmentView;

public final class ViewCreatedStatusAttachmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final StatusAttachmentView attachment;

  @NonNull
  public final FrameLayout attachmentContainer;

  @NonNull
  public final FrameLayout cancelAttachment;

  /**
   * Typed as FrameLayout here, while the status-content binding uses the same progress ID for a
   * ProgressView. Each binding searches only its own root, so the two don't clash. If this
   * layout's element is not a FrameLayout, the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final FrameLayout progress;

  @NonNull
  public final LinearLayout tagsSuggestions;

  @NonNull
  public final View tagsSuggestionsDivider;

  /**
   * A loading indicator from an external view library. Its layout element must be this class for
   * the assignment in bind to succeed.
   */
  @NonNull
  public final AVLoadingIndicatorView tagsSuggestionsProgress;

  private ViewCreatedStatusAttachmentBinding(@NonNull FrameLayout rootView,
      @NonNull StatusAttachmentView attachment, @NonNull FrameLayout attachmentContainer,
      @NonNull FrameLayout cancelAttachment, @NonNull FrameLayout progress,
      @NonNull LinearLayout tagsSuggestions, @NonNull View tagsSuggestionsDivider,
      @NonNull AVLoadingIndicatorView tagsSuggestionsProgress) {
    this.rootView = rootView;
    this.attachment = attachment;
    this.attachmentContainer = attachmentContainer;
    this.cancelAttachment = cancelAttachment;
    this.progress = progress;
    this.tagsSuggestions = tagsSuggestions;
    this.tagsSuggestionsDivider = tagsSuggestionsDivider;
    this.tagsSuggestionsProgress = tagsSuggestionsProgress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCreatedStatusAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCreatedStatusAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root, which bind casts to FrameLayout.
    // parent still provides layout params and must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.view_created_status_attachment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCreatedStatusAttachmentBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the error below can name the missing one.
    int id;
    // The lookup order decides which ID the exception names when several are missing. For example,
    // with both cancel_attachment and progress absent, the search stops at cancel_attachment and
    // never reaches progress.
    missingId: {
      id = R.id.attachment;
      StatusAttachmentView attachment = ViewBindings.findChildViewById(rootView, id);
      if (attachment == null) {
        break missingId;
      }

      id = R.id.attachment_container;
      FrameLayout attachmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (attachmentContainer == null) {
        break missingId;
      }

      id = R.id.cancel_attachment;
      FrameLayout cancelAttachment = ViewBindings.findChildViewById(rootView, id);
      if (cancelAttachment == null) {
        break missingId;
      }

      id = R.id.progress;
      FrameLayout progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tags_suggestions;
      LinearLayout tagsSuggestions = ViewBindings.findChildViewById(rootView, id);
      if (tagsSuggestions == null) {
        break missingId;
      }

      id = R.id.tags_suggestions_divider;
      View tagsSuggestionsDivider = ViewBindings.findChildViewById(rootView, id);
      if (tagsSuggestionsDivider == null) {
        break missingId;
      }

      id = R.id.tags_suggestions_progress;
      AVLoadingIndicatorView tagsSuggestionsProgress = ViewBindings.findChildViewById(rootView, id);
      if (tagsSuggestionsProgress == null) {
        break missingId;
      }

      // Reached only after all seven lookups returned non-null. The root cast then throws
      // ClassCastException if the top element is not a FrameLayout.
      return new ViewCreatedStatusAttachmentBinding((FrameLayout) rootView, attachment,
          attachmentContainer, cancelAttachment, progress, tagsSuggestions, tagsSuggestionsDivider,
          tagsSuggestionsProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
