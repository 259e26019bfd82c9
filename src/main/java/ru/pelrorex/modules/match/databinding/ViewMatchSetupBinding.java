/*
 * Binds the match set-up header, which holds two RichTextView team labels, guest and home, merged
 * into a caller's parent that serves as the root. inflate attaches the layout and calls bind. bind
 * resolves setup_team_guest before setup_team_home and throws with the resource name of the first
 * one it cannot find.
 */
package ru.pelrorex.modules.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.core.ui.view.text.RichTextView;
import ru.pelrorex.modules.match.R;

public final class ViewMatchSetupBinding implements ViewBinding {
  /**
   * The parent container after inflate, or whatever view was passed to bind.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RichTextView setupTeamGuest;

  @NonNull
  public final RichTextView setupTeamHome;

  /**
   * Guest comes before home in the parameter list; both are RichTextView, so reversing the
   * arguments would go unnoticed by the compiler.
   */
  private ViewMatchSetupBinding(@NonNull View rootView, @NonNull RichTextView setupTeamGuest,
      @NonNull RichTextView setupTeamHome) {
    this.rootView = rootView;
    this.setupTeamGuest = setupTeamGuest;
    this.setupTeamHome = setupTeamHome;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMatchSetupBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The layout has no standalone root here, so it can only be inflated into an existing parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_match_setup, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewMatchSetupBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // If both labels are missing, the error names setup_team_guest, since it is checked first and
    // the block exits immediately.
    missingId: {
      id = R.id.setup_team_guest;
      RichTextView setupTeamGuest = ViewBindings.findChildViewById(rootView, id);
      if (setupTeamGuest == null) {
        break missingId;
      }

      id = R.id.setup_team_home;
      RichTextView setupTeamHome = ViewBindings.findChildViewById(rootView, id);
      if (setupTeamHome == null) {
        break missingId;
      }

      return new ViewMatchSetupBinding(rootView, setupTeamGuest, setupTeamHome);
    }
    // Only failed lookups reach this point; the name comes from the id left by the last
    // assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
