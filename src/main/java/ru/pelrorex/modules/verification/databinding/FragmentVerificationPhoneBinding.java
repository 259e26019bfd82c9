/*
 * Binds the phone-entry layout to typed fields. inflate builds the tree and hands its root to
 * bind, which resolves six child IDs under that root and stops at the first one that is absent.
 * The FrameLayout root is held privately and returned by getRoot.
 */
package ru.pelrorex.modules.verification.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageSwitcher;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.verification.R;
import ru.pelrorex.modules.verification.ui.view.VerificationEditText;

/**
 * Typed references to the views of the phone step: country flag, phone field, error, confirm button
 * and progress.
 */
public final class FragmentVerificationPhoneBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout content;

  /**
   * An ImageSwitcher shows one of its two child views at a time.
   */
  @NonNull
  public final ImageSwitcher flag;

  @NonNull
  public final VerificationEditText phoneNumber;

  @NonNull
  public final TextView error;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final ProgressBar progress;

  /**
   * Private, so a binding exists only after bind has found every view.
   */
  private FragmentVerificationPhoneBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout content, @NonNull ImageSwitcher flag, @NonNull VerificationEditText phoneNumber, @NonNull TextView error, @NonNull Button confirmButton, @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.content = content;
    this.flag = flag;
    this.phoneNumber = phoneNumber;
    this.error = error;
    this.confirmButton = confirmButton;
    this.progress = progress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVerificationPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVerificationPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so that layout params can be made from it; false keeps the returned
    // view as the inflated root that bind needs.
    View root = inflater.inflate(R.layout.fragment_verification_phone, parent, false);
    // Adds the root itself, which needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVerificationPhoneBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.flag;
      ImageSwitcher flag = ViewBindings.findChildViewById(rootView, id);
      if (flag == null) {
        break missingId;
      }

      id = R.id.phoneNumber;
      VerificationEditText phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.error;
      TextView error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a FrameLayout.
      return new FragmentVerificationPhoneBinding((FrameLayout) rootView, content, flag, phoneNumber, error, confirmButton, progress);
    }
    // The message carries the resource name of the first missing ID, taken from the root's
    // Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
