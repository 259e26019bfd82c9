/*
 * Attaches the two spinners in a HeaderSpinnersView's layout to its fields, and detaches them
 * again on unbind.
 */
package ru.pelrorex.modules.match.ui.views;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.pelrorex.modules.match.R;

public class HeaderSpinnersView_ViewBinding implements Unbinder {
  private HeaderSpinnersView target;

  @UiThread
  public HeaderSpinnersView_ViewBinding(HeaderSpinnersView target, View source) {
    this.target = target;

    // The required lookup throws if the id is absent or the view is not an AppCompatSpinner, so a
    // layout change surfaces at binding time.
    target.leftSpinner = Utils.findRequiredViewAsType(source, R.id.spinner0, "field 'leftSpinner'", AppCompatSpinner.class);
    target.rightSpinner = Utils.findRequiredViewAsType(source, R.id.spinner1, "field 'rightSpinner'", AppCompatSpinner.class);
  }

  @Override
  public void unbind() {
    HeaderSpinnersView target = this.target;
    // A second unbind fails fast rather than silently nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftSpinner = null;
    target.rightSpinner = null;
  }
}
