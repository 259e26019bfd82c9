/*
 * Binds the dialog layout used to change the domain. inflate builds the layout, and bind looks up
 * its one required EditText under a LinearLayout root. The root is passed twice to the
 * constructor, once as rootView and once as root, and getRoot returns it.
 */
package ru.pelrorex.modules.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.core.R;

public final class DebugChangeDomainDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText domainEditText;

  private DebugChangeDomainDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout root, @NonNull EditText domainEditText) {
    this.rootView = rootView;
    this.domainEditText = domainEditText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DebugChangeDomainDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DebugChangeDomainDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so that inflate returns the root itself. It is added to
    // parent only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.debug_change_domain_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DebugChangeDomainDialogBinding bind(@NonNull View rootView) {
    // The cast happens before the lookup, so a root of any other type fails with
    // ClassCastException before the id check.
    LinearLayout root = (LinearLayout) rootView;
    int id = R.id.domainEditText;
    EditText domainEditText = ViewBindings.findChildViewById(rootView, id);
    if (domainEditText == null) {
      // Only one view is required, so there is a single check. The id is turned into its resource
      // name for the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new DebugChangeDomainDialogBinding(root, root, domainEditText);
  }
}
