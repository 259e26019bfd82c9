/*
 * Binds the four parts of a StatusView, its divider, body, header and footer, by id at
 * construction, and nulls them on unbind. The footer is typed as the RateInfoPanel from the core
 * module, the divider stays an untyped View, and each lookup throws when its id is missing.
 */
package ru.pelrorex.modules.statuses.ui.views;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.pelrorex.modules.core.ui.view.RateInfoPanel;
import ru.pelrorex.modules.statuses.R;

public class StatusView_ViewBinding implements Unbinder {
  private StatusView target;

  public StatusView_ViewBinding(StatusView target, View source) {
    this.target = target;

    target.bottomDivider = Utils.findRequiredView(source, R.id.divider, "field 'bottomDivider'");
    target.body = Utils.findRequiredViewAsType(source, R.id.status_body, "field 'body'", StatusBody.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.status_header, "field 'header'", StatusHeader.class);
    target.footer = Utils.findRequiredViewAsType(source, R.id.status_footer, "field 'footer'", RateInfoPanel.class);
  }

  @Override
  public void unbind() {
    StatusView target = this.target;
    // The target reference is dropped before the fields are cleared, so a repeated unbind throws
    // rather than touching views already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottomDivider = null;
    target.body = null;
    target.header = null;
    target.footer = null;
  }
}
