/*
 * Binds the rate-and-release-notes fragment layout from a root the caller has already inflated.
 * bind looks up five children (four TextViews and one Button) under a ConstraintLayout root in a
 * fixed order, then builds the binding, which exposes notNow, rateButton and releaseNotes. A
 * missing child stops the lookup and raises a NullPointerException naming that child's resource
 * id.
 */
package ru.pelrorex.modules.core.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.core.R;

public final class FragmentRateAndReleaseNotesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView notNow;

  @NonNull
  public final Button rateButton;

  @NonNull
  public final TextView releaseNotes;

  private FragmentRateAndReleaseNotesBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView likeAppText, @NonNull TextView notNow, @NonNull Button rateButton,
      @NonNull TextView releaseNotes, @NonNull TextView whatsNew) {
    this.rootView = rootView;
    this.notNow = notNow;
    this.rateButton = rateButton;
    this.releaseNotes = releaseNotes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRateAndReleaseNotesBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // The label is the exit for all five checks. id is set before each lookup, so a missing
    // whatsNew, checked after the first four succeed, is reported as whatsNew.
    missingId: {
      id = R.id.likeAppText;
      TextView likeAppText = ViewBindings.findChildViewById(rootView, id);
      if (likeAppText == null) {
        break missingId;
      }

      id = R.id.notNow;
      TextView notNow = ViewBindings.findChildViewById(rootView, id);
      if (notNow == null) {
        break missingId;
      }

      id = R.id.rateButton;
      Button rateButton = ViewBindings.findChildViewById(rootView, id);
      if (rateButton == null) {
        break missingId;
      }

      id = R.id.releaseNotes;
      TextView releaseNotes = ViewBindings.findChildViewById(rootView, id);
      if (releaseNotes == null) {
        break missingId;
      }

      id = R.id.whatsNew;
      TextView whatsNew = ViewBindings.findChildViewById(rootView, id);
      if (whatsNew == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout; likeAppText and whatsNew must also exist for
      // bind to succeed.
      return new FragmentRateAndReleaseNotesBinding((ConstraintLayout) rootView, likeAppText,
          notNow, rateButton, releaseNotes, whatsNew);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
