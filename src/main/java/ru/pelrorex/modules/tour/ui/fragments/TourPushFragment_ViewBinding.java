/*
 * Wires a push-settings fragment to its layout. The constructor looks up four SwitchTextView
 * children and writes them into the fragment's fields, then attaches debounced click handlers for
 * next_button and skip_text. unbind reverses both steps and throws if it is called a second time.
 */
package ru.pelrorex.modules.tour.ui.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.pelrorex.modules.core.ui.view.SwitchTextView;
import ru.pelrorex.modules.tour.R;

public class TourPushFragment_ViewBinding implements Unbinder {
  private TourPushFragment target;

  private View skipTextView;
  private View nextButtonView;

  public TourPushFragment_ViewBinding(final TourPushFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is not a SwitchTextView, so a layout
    // change fails here rather than at first use.
    target.mainNews = Utils.findRequiredViewAsType(source, R.id.main_news, "field 'mainNews'", SwitchTextView.class);
    target.commentReplies = Utils.findRequiredViewAsType(source, R.id.comment_replies, "field 'commentReplies'", SwitchTextView.class);
    target.baseNotifications = Utils.findRequiredViewAsType(source, R.id.base_notifications, "field 'baseNotifications'", SwitchTextView.class);
    target.advancedNotifications = Utils.findRequiredViewAsType(source, R.id.advanced_notifications, "field 'advancedNotifications'", SwitchTextView.class);
    view = Utils.findRequiredView(source, R.id.next_button, "method 'onNextButtonClicked'");
    nextButtonView = view;
    // Debouncing ignores a second click until the main thread re-enables listeners, so a double
    // tap reaches onNextButtonClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNextButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.skip_text, "method 'onSkipTextClicked'");
    skipTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSkipTextClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // Kept in a local so the fragment's fields can still be cleared after this.target is nulled.
    TourPushFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainNews = null;
    target.commentReplies = null;
    target.baseNotifications = null;
    target.advancedNotifications = null;

    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
    skipTextView.setOnClickListener(null);
    skipTextView = null;
  }
}
