/*
 * Holds the flag image and name text of one team block, rooted in a LinearLayout. The transfer
 * card uses it twice as a nested binding, and it can also be inflated alone. bind searches only
 * under the root it is given and throws naming whichever of flag or name is missing first.
 */
package ru.pelrorex.modules.match_transfers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.core.ui.view.text.RichTextView;
import ru.pelrorex.modules.match_transfers.R;

public final class LayoutTransferTeamBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView flag;

  @NonNull
  public final RichTextView name;

  private LayoutTransferTeamBinding(@NonNull LinearLayout rootView, @NonNull ImageView flag,
      @NonNull RichTextView name) {
    this.rootView = rootView;
    this.flag = flag;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTransferTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTransferTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater; when attachToParent is true, addView below needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_transfer_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTransferTeamBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.flag;
      ImageView flag = ViewBindings.findChildViewById(rootView, id);
      if (flag == null) {
        break missingId;
      }

      id = R.id.name;
      RichTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; it runs only after both lookups succeed.
      return new LayoutTransferTeamBinding((LinearLayout) rootView, flag, name);
    }
    // If flag is missing, id is still R.id.flag here and name is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
