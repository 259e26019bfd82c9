/*
 * Binds the fragment_video layout to typed fields: a FrameLayout root, four ImageViews, an email
 * TextView, a plain View and a TourVideoView. inflate creates the view tree and passes its root to
 * bind. bind resolves seven children in a fixed order and constructs the binding only after all
 * are found.
 */
package ru.pelrorex.modules.tour.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.tour.R;
import ru.pelrorex.modules.tour.ui.views.TourVideoView;

public final class FragmentVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView emailLogin;

  @NonNull
  public final ImageView loginFb;

  @NonNull
  public final ImageView loginGp;

  @NonNull
  public final ImageView loginVk;

  /**
   * Typed as plain View, so only View methods are reachable through this field whatever the actual
   * widget is.
   */
  @NonNull
  public final View skipText;

  @NonNull
  public final TourVideoView videoFrame;

  private FragmentVideoBinding(@NonNull FrameLayout rootView, @NonNull ImageView close,
      @NonNull TextView emailLogin, @NonNull ImageView loginFb, @NonNull ImageView loginGp,
      @NonNull ImageView loginVk, @NonNull View skipText, @NonNull TourVideoView videoFrame) {
    this.rootView = rootView;
    this.close = close;
    this.emailLogin = emailLogin;
    this.loginFb = loginFb;
    this.loginGp = loginGp;
    this.loginVk = loginVk;
    this.skipText = skipText;
    this.videoFrame = videoFrame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; attachment follows by hand when requested, and a null
    // parent then makes addView throw.
    View root = inflater.inflate(R.layout.fragment_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoBinding bind(@NonNull View rootView) {
    // Holds the id being looked up; a break leaves it at the first missing view's id.
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.email_login;
      TextView emailLogin = ViewBindings.findChildViewById(rootView, id);
      if (emailLogin == null) {
        break missingId;
      }

      id = R.id.login_fb;
      ImageView loginFb = ViewBindings.findChildViewById(rootView, id);
      if (loginFb == null) {
        break missingId;
      }

      id = R.id.login_gp;
      ImageView loginGp = ViewBindings.findChildViewById(rootView, id);
      if (loginGp == null) {
        break missingId;
      }

      id = R.id.login_vk;
      ImageView loginVk = ViewBindings.findChildViewById(rootView, id);
      if (loginVk == null) {
        break missingId;
      }

      id = R.id.skip_text;
      // Because the target type is View, any widget with this id is accepted; only its absence
      // fails.
      View skipText = ViewBindings.findChildViewById(rootView, id);
      if (skipText == null) {
        break missingId;
      }

      id = R.id.video_frame;
      TourVideoView videoFrame = ViewBindings.findChildViewById(rootView, id);
      if (videoFrame == null) {
        break missingId;
      }

      // Passes the seven views in the order the constructor declares them; the root must be a
      // FrameLayout or the cast throws.
      return new FragmentVideoBinding((FrameLayout) rootView, close, emailLogin, loginFb, loginGp,
          loginVk, skipText, videoFrame);
    }
    // Example: if close and email_login resolve but login_fb does not, id is login_fb and the four
    // later lookups are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
