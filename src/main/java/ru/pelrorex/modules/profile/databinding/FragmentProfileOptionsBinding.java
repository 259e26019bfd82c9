/*
 * Binds the fragment_profile_options layout, a ScrollView holding two TextViews used as cancel and
 * logout buttons. bind() looks both up by id and throws if either is absent. Both inflate()
 * overloads route through it.
 */
package ru.pelrorex.modules.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.profile.R;

public final class FragmentProfileOptionsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView logoutButton;

  private FragmentProfileOptionsBinding(@NonNull ScrollView rootView,
      @NonNull TextView cancelButton, @NonNull TextView logoutButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.logoutButton = logoutButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only shapes layout params. Attaching is done separately below, and a
    // non-null parent is required when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_profile_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileOptionsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cancel_button;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      // Reached only when cancel_button was found, so a message naming logout_button means
      // cancel_button exists.
      id = R.id.logout_button;
      TextView logoutButton = ViewBindings.findChildViewById(rootView, id);
      if (logoutButton == null) {
        break missingId;
      }

      // Casts the root to ScrollView; another root type throws ClassCastException.
      return new FragmentProfileOptionsBinding((ScrollView) rootView, cancelButton, logoutButton);
    }
    // The resource name turns the numeric id into readable text for the message, e.g. one ending
    // in id/cancel_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
