/*
 * Sets the team matches fragment's header spinners field to the view with that id found under the
 * given root, and sets the field back to null on unbind.
 */
package ru.pelrorex.modules.match.ui.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.ui.views.HeaderSpinnersView;

public class TeamMatchesFragment_ViewBinding implements Unbinder {
  private TeamMatchesFragment target;

  public TeamMatchesFragment_ViewBinding(TeamMatchesFragment target, View source) {
    this.target = target;

    target.headerSpinnersView = Utils.findRequiredViewAsType(source, R.id.header_spinners, "field 'headerSpinnersView'", HeaderSpinnersView.class);
  }

  @Override
  public void unbind() {
    TeamMatchesFragment target = this.target;
    // A second unbind fails here, because the first call already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerSpinnersView = null;
  }
}
