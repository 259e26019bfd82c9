/*
 * Looks up four CheckBox views by id and assigns them to the tournament push fragment's fields.
 * There are no click bindings, so unbind only nulls those fields after clearing target.
 */
package ru.pelrorex.modules.tour.ui.tournament;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.pelrorex.modules.tour.R;

public class TourPushTournamentFragment_ViewBinding implements Unbinder {
  private TourPushTournamentFragment target;

  public TourPushTournamentFragment_ViewBinding(TourPushTournamentFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is absent or the view is not a CheckBox, so all four
    // must exist in the layout.
    target.mainNews = Utils.findRequiredViewAsType(source, R.id.main_news, "field 'mainNews'", CheckBox.class);
    target.commentReplies = Utils.findRequiredViewAsType(source, R.id.comment_replies, "field 'commentReplies'", CheckBox.class);
    target.baseNotifications = Utils.findRequiredViewAsType(source, R.id.base_notifications, "field 'baseNotifications'", CheckBox.class);
    target.allNotifications = Utils.findRequiredViewAsType(source, R.id.all_notifications, "field 'allNotifications'", CheckBox.class);
  }

  @Override
  public void unbind() {
    TourPushTournamentFragment target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainNews = null;
    target.commentReplies = null;
    target.baseNotifications = null;
    target.allNotifications = null;
  }
}
