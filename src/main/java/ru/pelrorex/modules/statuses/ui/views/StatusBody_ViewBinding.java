/*
 * Binds a StatusBody's text view and attachment view from its layout at construction, and nulls
 * both fields on unbind. R.id.text must be a TextView and R.id.attachment a StatusAttachmentView,
 * or the constructor throws; a second unbind throws IllegalStateException.
 */
package ru.pelrorex.modules.statuses.ui.views;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.pelrorex.modules.statuses.R;

public class StatusBody_ViewBinding implements Unbinder {
  private StatusBody target;

  public StatusBody_ViewBinding(StatusBody target, View source) {
    this.target = target;

    target.statusText = Utils.findRequiredViewAsType(source, R.id.text, "field 'statusText'", TextView.class);
    target.attachmentView = Utils.findRequiredViewAsType(source, R.id.attachment, "field 'attachmentView'", StatusAttachmentView.class);
  }

  @Override
  public void unbind() {
    StatusBody target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusText = null;
    target.attachmentView = null;
  }
}
