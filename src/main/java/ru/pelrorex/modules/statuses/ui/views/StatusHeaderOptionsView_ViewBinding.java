/*
 * Binds the subscribe button of a StatusHeaderOptionsView, found by R.id.subscribe_to_user_btn
 * under the source view, as an untyped View. The constructor throws if the id is absent; unbind
 * clears the field and throws if called a second time.
 */
package ru.pelrorex.modules.statuses.ui.views;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.pelrorex.modules.statuses.R;

public class StatusHeaderOptionsView_ViewBinding implements Unbinder {
  private StatusHeaderOptionsView target;

  public StatusHeaderOptionsView_ViewBinding(StatusHeaderOptionsView target, View source) {
    this.target = target;

    target.subscribeBtn = Utils.findRequiredView(source, R.id.subscribe_to_user_btn, "field 'subscribeBtn'");
  }

  @Override
  public void unbind() {
    StatusHeaderOptionsView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subscribeBtn = null;
  }
}
