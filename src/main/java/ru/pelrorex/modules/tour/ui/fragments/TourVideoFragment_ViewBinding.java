/*
 * Binds the tour video fragment to its layout. It stores skip_text and video_frame in the
 * fragment's fields and routes clicks on skip_text, email_login, login_gp, login_fb, login_vk and
 * close to six handler methods. Each clickable view is also kept in a field here so unbind can
 * detach its listener. unbind then clears the fragment fields and throws on a second call.
 */
package ru.pelrorex.modules.tour.ui.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.pelrorex.modules.tour.R;
import ru.pelrorex.modules.tour.ui.views.TourVideoView;

public class TourVideoFragment_ViewBinding implements Unbinder {
  private TourVideoFragment target;

  private View skipTextView;
  private View emailLoginView;
  private View loginFbView;
  private View loginGoogleView;
  private View loginVkView;
  private View closeView;

  public TourVideoFragment_ViewBinding(final TourVideoFragment target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the skipText field and the skip handler; castView then throws if the
    // view is not a TextView.
    view = Utils.findRequiredView(source, R.id.skip_text, "field 'skipText' and method 'skip'");
    target.skipText = Utils.castView(view, R.id.skip_text, "field 'skipText'", TextView.class);
    skipTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.skip();
      }
    });
    // Throws unless video_frame exists and is a TourVideoView.
    target.videoFrame = Utils.findRequiredViewAsType(source, R.id.video_frame, "field 'videoFrame'", TourVideoView.class);
    view = Utils.findRequiredView(source, R.id.email_login, "method 'onEmailLogin'");
    emailLoginView = view;
    // The anonymous listeners capture the final target parameter, not the field, so they keep
    // calling the fragment until unbind removes them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEmailLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.login_gp, "method 'loginWithGoogle'");
    loginGoogleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.loginWithGoogle();
      }
    });
    view = Utils.findRequiredView(source, R.id.login_fb, "method 'loginWithFb'");
    loginFbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.loginWithFb();
      }
    });
    view = Utils.findRequiredView(source, R.id.login_vk, "method 'loginWithVk'");
    loginVkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.loginWithVk();
      }
    });
    view = Utils.findRequiredView(source, R.id.close, "method 'close'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.close();
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy lets the fragment fields be cleared after this.target is set to null, and that
    // null is what makes a second unbind throw.
    TourVideoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.skipText = null;
    target.videoFrame = null;

    // Every view that got a listener is detached in turn, so no view keeps a reference to the
    // fragment.
    skipTextView.setOnClickListener(null);
    skipTextView = null;
    emailLoginView.setOnClickListener(null);
    emailLoginView = null;
    loginGoogleView.setOnClickListener(null);
    loginGoogleView = null;
    loginFbView.setOnClickListener(null);
    loginFbView = null;
    loginVkView.setOnClickListener(null);
    loginVkView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
