/*
 * Binds the optional section-name RichTextView of a TableTournamentHeaderHolder and nulls it on
 * unbind. A layout without that id leaves groupName null, and a second unbind throws.
 */
package ru.pelrorex.modules.match.ui.adapters.holders.teamtable;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.pelrorex.modules.core.ui.view.text.RichTextView;
import ru.pelrorex.modules.match.R;

public class TableTournamentHeaderHolder_ViewBinding implements Unbinder {
  private TableTournamentHeaderHolder target;

  public TableTournamentHeaderHolder_ViewBinding(TableTournamentHeaderHolder target, View source) {
    this.target = target;

    target.groupName = Utils.findOptionalViewAsType(source, R.id.section_name, "field 'groupName'", RichTextView.class);
  }

  @Override
  public void unbind() {
    TableTournamentHeaderHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.groupName = null;
  }
}
