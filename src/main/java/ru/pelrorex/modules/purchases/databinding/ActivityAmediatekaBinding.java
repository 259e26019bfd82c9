/*
 * Holds typed references to the ten child views of the activity_amediateka layout, whose root must
 * be a LinearLayout; among them are two email fields, an error text, a progress bar, a prompt and
 * a toolbar. inflate builds the view tree and passes its root to bind. bind looks up each child by
 * id and creates the binding only when every one is found. getRoot hands back the root so it can
 * be set as content or added elsewhere.
 */
package ru.pelrorex.modules.purchases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.core.ui.view.ElevatedToolBar;
import ru.pelrorex.modules.core.ui.view.RichButton;
import ru.pelrorex.modules.core.ui.view.text.RichTextView;
import ru.pelrorex.modules.purchases.R;

public final class ActivityAmediatekaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView amediatekaLogo;

  @NonNull
  public final RichButton button;

  @NonNull
  public final TextView disclaimer;

  @NonNull
  public final View divider;

  @NonNull
  public final EditText email;

  @NonNull
  public final EditText emailRepeat;

  @NonNull
  public final TextView emailsError;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RichTextView promt;

  @NonNull
  public final ElevatedToolBar toolbar;

  /**
   * Private so that instances come only from bind, which has already checked that every view is
   * present.
   */
  private ActivityAmediatekaBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView amediatekaLogo, @NonNull RichButton button, @NonNull TextView disclaimer,
      @NonNull View divider, @NonNull EditText email, @NonNull EditText emailRepeat,
      @NonNull TextView emailsError, @NonNull ProgressBar progress, @NonNull RichTextView promt,
      @NonNull ElevatedToolBar toolbar) {
    this.rootView = rootView;
    this.amediatekaLogo = amediatekaLogo;
    this.button = button;
    this.disclaimer = disclaimer;
    this.divider = divider;
    this.email = email;
    this.emailRepeat = emailRepeat;
    this.emailsError = emailsError;
    this.progress = progress;
    this.promt = promt;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAmediatekaBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, layout attributes on the root that need a parent's LayoutParams are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAmediatekaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done by hand below. The root
    // still gets the parent's LayoutParams, and bind receives the inflated root rather than the
    // parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.activity_amediateka, parent, false);
    if (attachToParent) {
      // parent is @Nullable, but passing attachToParent as true with a null parent throws a
      // NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAmediatekaBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The labeled block works as an early exit. The first lookup that returns null breaks out
    // while id still holds that view's id. Only when all ten lookups succeed does control reach
    // the return inside the block.
    missingId: {
      id = R.id.amediatekaLogo;
      ImageView amediatekaLogo = ViewBindings.findChildViewById(rootView, id);
      if (amediatekaLogo == null) {
        break missingId;
      }

      id = R.id.button;
      RichButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.disclaimer;
      TextView disclaimer = ViewBindings.findChildViewById(rootView, id);
      if (disclaimer == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.email;
      EditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.emailRepeat;
      EditText emailRepeat = ViewBindings.findChildViewById(rootView, id);
      if (emailRepeat == null) {
        break missingId;
      }

      id = R.id.emailsError;
      TextView emailsError = ViewBindings.findChildViewById(rootView, id);
      if (emailsError == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.promt;
      RichTextView promt = ViewBindings.findChildViewById(rootView, id);
      if (promt == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ElevatedToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityAmediatekaBinding((LinearLayout) rootView, amediatekaLogo, button,
          disclaimer, divider, email, emailRepeat, emailsError, progress, promt, toolbar);
    }
    // getResourceName turns the int id back into its package:type/entry name. For example, if
    // emailRepeat is missing, the message ends with that package's id/emailRepeat.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
