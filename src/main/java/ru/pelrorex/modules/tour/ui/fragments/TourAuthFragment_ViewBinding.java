/*
 * Connects the fragment's skip_text view to its onSkipTextClicked handler when built with the
 * fragment and its root view, and undoes that in unbind, which may run only once.
 */
package ru.pelrorex.modules.tour.ui.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.pelrorex.modules.tour.R;

public class TourAuthFragment_ViewBinding implements Unbinder {
  private TourAuthFragment target;

  private View skipTextView;

  public TourAuthFragment_ViewBinding(final TourAuthFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no skip_text view, naming the handler in the message.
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing the listener drops the view's reference to the fragment.
    skipTextView.setOnClickListener(null);
    skipTextView = null;
  }
}
