/*
 * Binds the verification code layout to typed view fields. inflate builds the view tree and passes
 * its root to bind, which looks up twelve child IDs under that root and builds the binding, or
 * throws if any one is absent. The binding only holds references, and getRoot returns the
 * FrameLayout that contains them. Every field is final, so a binding stays tied to the single tree
 * it was built from.
 */
package ru.pelrorex.modules.verification.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.verification.R;
import ru.pelrorex.modules.verification.ui.view.VerificationCodeEditText;

/**
 * Typed references to the views of the code step: the six code fields, the error, the change-phone
 * and send-again actions and the progress.
 */
public final class FragmentVerificationCodeBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, which narrows the ViewBinding return type to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView description;

  /**
   * num1 to num6 are six separate fields rather than an array, so code that reads or clears the
   * entered code has to name each one.
   */
  @NonNull
  public final VerificationCodeEditText num1;

  @NonNull
  public final VerificationCodeEditText num2;

  @NonNull
  public final VerificationCodeEditText num3;

  @NonNull
  public final VerificationCodeEditText num4;

  @NonNull
  public final VerificationCodeEditText num5;

  @NonNull
  public final VerificationCodeEditText num6;

  @NonNull
  public final TextView error;

  @NonNull
  public final TextView changePhone;

  @NonNull
  public final TextView sendAgainButton;

  @NonNull
  public final ProgressBar progress;

  /**
   * Private, so instances come only from bind, which has already checked that every view passed in
   * is non-null.
   */
  private FragmentVerificationCodeBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout content, @NonNull TextView description, @NonNull VerificationCodeEditText num1, @NonNull VerificationCodeEditText num2, @NonNull VerificationCodeEditText num3, @NonNull VerificationCodeEditText num4, @NonNull VerificationCodeEditText num5, @NonNull VerificationCodeEditText num6, @NonNull TextView error, @NonNull TextView changePhone, @NonNull TextView sendAgainButton, @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.content = content;
    this.description = description;
    this.num1 = num1;
    this.num2 = num2;
    this.num3 = num3;
    this.num4 = num4;
    this.num5 = num5;
    this.num6 = num6;
    this.error = error;
    this.changePhone = changePhone;
    this.sendAgainButton = sendAgainButton;
    this.progress = progress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVerificationCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until it is
    // added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVerificationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent while still
    // returning the inflated root; with true it would return parent, and bind would search the
    // wrong view.
    View root = inflater.inflate(R.layout.fragment_verification_code, parent, false);
    // When attachToParent is true, parent is dereferenced, so it must be non-null in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVerificationCodeBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when a lookup fails and the break leaves the labeled block,
    // it still holds the first missing ID in this order.
    int id;
    missingId: {
      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.num1;
      VerificationCodeEditText num1 = ViewBindings.findChildViewById(rootView, id);
      if (num1 == null) {
        break missingId;
      }

      id = R.id.num2;
      VerificationCodeEditText num2 = ViewBindings.findChildViewById(rootView, id);
      if (num2 == null) {
        break missingId;
      }

      id = R.id.num3;
      VerificationCodeEditText num3 = ViewBindings.findChildViewById(rootView, id);
      if (num3 == null) {
        break missingId;
      }

      id = R.id.num4;
      VerificationCodeEditText num4 = ViewBindings.findChildViewById(rootView, id);
      if (num4 == null) {
        break missingId;
      }

      id = R.id.num5;
      VerificationCodeEditText num5 = ViewBindings.findChildViewById(rootView, id);
      if (num5 == null) {
        break missingId;
      }

      id = R.id.num6;
      VerificationCodeEditText num6 = ViewBindings.findChildViewById(rootView, id);
      if (num6 == null) {
        break missingId;
      }

      id = R.id.error;
      TextView error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = R.id.changePhone;
      TextView changePhone = ViewBindings.findChildViewById(rootView, id);
      if (changePhone == null) {
        break missingId;
      }

      id = R.id.sendAgainButton;
      TextView sendAgainButton = ViewBindings.findChildViewById(rootView, id);
      if (sendAgainButton == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root type raises
      // ClassCastException here even when every child was found.
      return new FragmentVerificationCodeBinding((FrameLayout) rootView, content, description, num1, num2, num3, num4, num5, num6, error, changePhone, sendAgainButton, progress);
    }
    // Reached only through a break; getResourceName turns the numeric ID into a name of the form
    // package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
