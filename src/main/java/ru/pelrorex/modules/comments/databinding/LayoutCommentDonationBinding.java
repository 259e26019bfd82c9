/*
 * Binds layout_comment_donation, whose root is an AttachedDonationView with no child views
 * exposed, so the binding only hands that root back through getRoot. inflate creates the view and
 * passes it to bind, which checks for null and casts.
 */
package ru.pelrorex.modules.comments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.pelrorex.modules.comments.R;
import ru.pelrorex.modules.donations.ui.AttachedDonationView;

public final class LayoutCommentDonationBinding implements ViewBinding {
  @NonNull
  private final AttachedDonationView rootView;

  private LayoutCommentDonationBinding(@NonNull AttachedDonationView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AttachedDonationView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommentDonationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommentDonationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_comment_donation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommentDonationBinding bind(@NonNull View rootView) {
    // A cast of null succeeds in Java, so without this check a null root would be stored and
    // returned. Here it fails at once with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not an AttachedDonationView.
    return new LayoutCommentDonationBinding((AttachedDonationView) rootView);
  }
}
