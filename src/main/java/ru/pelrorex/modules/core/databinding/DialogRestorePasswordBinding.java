/*
 * Binds the dialog_restore_password layout, a FrameLayout root with an EditText for the email.
 * container is the root itself, so email is the only child that bind has to find. inflate builds
 * the tree and delegates to bind.
 */
package ru.pelrorex.modules.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.core.R;

public final class DialogRestorePasswordBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView, so getRoot and container return the same view.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final EditText email;

  private DialogRestorePasswordBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container, @NonNull EditText email) {
    this.rootView = rootView;
    this.container = container;
    this.email = email;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRestorePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRestorePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_restore_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRestorePasswordBinding bind(@NonNull View rootView) {
    // Looks up each required child; breaks out with the id of the first missing one.
    int id;
    missingId: {
      // Taken from the root before any id is set. A break placed here would not compile, because
      // id must be definitely assigned for the lookup after the block.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.email;
      EditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      return new DialogRestorePasswordBinding((FrameLayout) rootView, container, email);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only when email is absent, so the message names the email id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
