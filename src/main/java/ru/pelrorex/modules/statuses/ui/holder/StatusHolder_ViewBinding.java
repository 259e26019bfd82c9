package ru.pelrorex.modules.statuses.ui.holder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.pelrorex.modules.statuses.R;
import ru.pelrorex.modules.statuses.ui.views.StatusView;

/**
 * Binds StatusHolder's view field at construction and clears it in unbind() so the holder stops
 * referencing the view.
 */
public class StatusHolder_ViewBinding implements Unbinder {
  private StatusHolder target;

  public StatusHolder_ViewBinding(StatusHolder target, View source) {
    this.target = target;

    // Throws at bind time if the layout has no R.id.status view or if that view is not a
    // StatusView.
    target.statusView = Utils.findRequiredViewAsType(source, R.id.status, "field 'statusView'", StatusView.class);
  }

  @Override
  public void unbind() {
    StatusHolder target = this.target;
    // unbind() works only once. A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusView = null;
  }
}
