/*
 * Wraps the date-of-birth validation layout, giving typed fields for an age label, an age warning,
 * a confirm button, and a Material text field made of a TextInputLayout and a TextInputEditText.
 * Both inflate overloads end in bind. bind requires all five children under a FrameLayout root and
 * throws for the first one it cannot find. All references are final and set once, so callers read
 * the views through the fields and never look them up again.
 */
package ru.pelrorex.modules.bookmaker_bonus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.pelrorex.modules.bookmaker_bonus.R;

public final class FragmentBookmakerValidationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView ageLabel;

  @NonNull
  public final TextView ageWarning;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final TextInputEditText dateBirthEditText;

  @NonNull
  public final TextInputLayout dateBirthInputLayout;

  private FragmentBookmakerValidationBinding(@NonNull FrameLayout rootView,
      @NonNull TextView ageLabel, @NonNull TextView ageWarning, @NonNull Button confirmButton,
      @NonNull TextInputEditText dateBirthEditText, @NonNull TextInputLayout dateBirthInputLayout) {
    this.rootView = rootView;
    this.ageLabel = ageLabel;
    this.ageWarning = ageWarning;
    this.confirmButton = confirmButton;
    this.dateBirthEditText = dateBirthEditText;
    this.dateBirthInputLayout = dateBirthInputLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookmakerValidationBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form passes no parent, so the root gets no layout parameters from a
    // container and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookmakerValidationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the view; when attachToParent is true it is added on
    // the next lines, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_bookmaker_validation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookmakerValidationBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run from ageLabel to dateBirthInputLayout. If, say, only confirmButton is absent, id
    // ends as R.id.confirmButton, the two text-field lookups are skipped, and the message names
    // that button.
    missingId: {
      id = R.id.ageLabel;
      TextView ageLabel = ViewBindings.findChildViewById(rootView, id);
      if (ageLabel == null) {
        break missingId;
      }

      id = R.id.ageWarning;
      TextView ageWarning = ViewBindings.findChildViewById(rootView, id);
      if (ageWarning == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.dateBirthEditText;
      // The edit text and its input layout are each looked up from the root by their own ID.
      TextInputEditText dateBirthEditText = ViewBindings.findChildViewById(rootView, id);
      if (dateBirthEditText == null) {
        break missingId;
      }

      id = R.id.dateBirthInputLayout;
      TextInputLayout dateBirthInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateBirthInputLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new FragmentBookmakerValidationBinding((FrameLayout) rootView, ageLabel, ageWarning,
          confirmButton, dateBirthEditText, dateBirthInputLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
