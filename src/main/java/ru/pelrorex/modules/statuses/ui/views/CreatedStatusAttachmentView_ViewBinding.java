/*
 * Binds seven views of a CreatedStatusAttachmentView to its fields by resource id when
 * constructed, and clears them in unbind. Each id is looked up under the source view; a missing
 * id, or a view of the wrong class for a typed lookup, throws at once and leaves any fields
 * assigned before it in place.
 */
package ru.pelrorex.modules.statuses.ui.views;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.pelrorex.modules.statuses.R;

public class CreatedStatusAttachmentView_ViewBinding implements Unbinder {
  private CreatedStatusAttachmentView target;

  public CreatedStatusAttachmentView_ViewBinding(CreatedStatusAttachmentView target, View source) {
    this.target = target;

    target.attachmentProgress = Utils.findRequiredView(source, R.id.progress, "field 'attachmentProgress'");
    target.cancelAttachmentButton = Utils.findRequiredView(source, R.id.cancel_attachment, "field 'cancelAttachmentButton'");
    // Typed lookups also check the class: R.id.attachment must be a StatusAttachmentView,
    // R.id.attachment_container any ViewGroup, R.id.tags_suggestions a LinearLayout.
    target.attachmentView = Utils.findRequiredViewAsType(source, R.id.attachment, "field 'attachmentView'", StatusAttachmentView.class);
    target.attachmentContainer = Utils.findRequiredViewAsType(source, R.id.attachment_container, "field 'attachmentContainer'", ViewGroup.class);
    target.tagsSuggestionsList = Utils.findRequiredViewAsType(source, R.id.tags_suggestions, "field 'tagsSuggestionsList'", LinearLayout.class);
    target.tagsSuggestionsDivider = Utils.findRequiredView(source, R.id.tags_suggestions_divider, "field 'tagsSuggestionsDivider'");
    target.tagsSuggestionsProgress = Utils.findRequiredView(source, R.id.tags_suggestions_progress, "field 'tagsSuggestionsProgress'");
  }

  @Override
  public void unbind() {
    CreatedStatusAttachmentView target = this.target;
    // The reference is cleared just below, before the fields, so a second unbind throws here
    // instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.attachmentProgress = null;
    target.cancelAttachmentButton = null;
    target.attachmentView = null;
    target.attachmentContainer = null;
    target.tagsSuggestionsList = null;
    target.tagsSuggestionsDivider = null;
    target.tagsSuggestionsProgress = null;
  }
}
