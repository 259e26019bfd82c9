/*
 * Finds the poll holder's title and vote-count views in a source view by resource id and stores
 * them on the holder, then nulls them again when unbind is called.
 */
package ru.pelrorex.modules.feed.extended.ui.holders.polls;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.pelrorex.modules.feed_extended.R;

public class LegacyPollHolder_ViewBinding implements Unbinder {
  private LegacyPollHolder target;

  public LegacyPollHolder_ViewBinding(LegacyPollHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not a TextView, and the error message
    // names the field.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.votesCount = Utils.findRequiredViewAsType(source, R.id.votes_count, "field 'votesCount'", TextView.class);
  }

  @Override
  public void unbind() {
    LegacyPollHolder target = this.target;
    // The target is nulled on the first unbind, so a second unbind throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.votesCount = null;
  }
}
