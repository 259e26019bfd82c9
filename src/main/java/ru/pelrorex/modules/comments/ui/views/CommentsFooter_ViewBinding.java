/*
 * Copies three child views of a source view into a CommentsFooter's fields by resource id, and
 * clears those fields again on unbind. The constructor does all the binding, and unbind can
 * succeed only once per binding object.
 */
package ru.pelrorex.modules.comments.ui.views;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.pelrorex.modules.comments.R;
import ru.pelrorex.modules.core.ui.view.RateView;
import ru.pelrorex.modules.core.ui.view.text.RichTextView;

public class CommentsFooter_ViewBinding implements Unbinder {
  private CommentsFooter target;

  public CommentsFooter_ViewBinding(CommentsFooter target, View source) {
    this.target = target;

    // findRequiredViewAsType throws with the quoted field name when the id is absent or the view
    // has another type, so a layout mismatch shows up here and not later as a null field.
    target.rateView = Utils.findRequiredViewAsType(source, R.id.rate_view, "field 'rateView'", RateView.class);
    target.counter = Utils.findRequiredViewAsType(source, R.id.comments_count, "field 'counter'", RichTextView.class);
    target.commentsPane = Utils.findRequiredViewAsType(source, R.id.comments_pane, "field 'commentsPane'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CommentsFooter target = this.target;
    // A second unbind throws, because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rateView = null;
    target.counter = null;
    target.commentsPane = null;
  }
}
