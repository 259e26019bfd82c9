/*
 * Butter Knife binding that stores the spinner header view and the zero-data view in the delegate
 * and clears both on unbind. Both ids are required, so a layout without either one makes the
 * constructor throw.
 */
package ru.pelrorex.modules.match.ui.delegates;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.pelrorex.modules.core.ui.view.ZeroDataView;
import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.ui.views.HeaderSpinnersView;

public class HeaderSpinnersDelegate_ViewBinding implements Unbinder {
  private HeaderSpinnersDelegate target;

  public HeaderSpinnersDelegate_ViewBinding(HeaderSpinnersDelegate target, View source) {
    this.target = target;

    target.headerSpinnersView = Utils.findRequiredViewAsType(source, R.id.header_spinners, "field 'headerSpinnersView'", HeaderSpinnersView.class);
    target.zeroDataView = Utils.findRequiredViewAsType(source, R.id.zeroData, "field 'zeroDataView'", ZeroDataView.class);
  }

  @Override
  public void unbind() {
    HeaderSpinnersDelegate target = this.target;
    // Calling unbind twice throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerSpinnersView = null;
    target.zeroDataView = null;
  }
}
