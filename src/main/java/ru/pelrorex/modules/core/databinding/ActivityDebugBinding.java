/*
 * Binds the debug screen's layout from a LinearLayout root the caller has already inflated, since
 * this class has no inflate method. bind looks up each required child by id in a fixed order and
 * passes the found views to the private constructor. The binding exposes the root, the two radio
 * buttons, the three action buttons, the VIP toggle view and the token text as public final
 * fields. A missing child stops the lookup at that id and raises a NullPointerException naming it.
 */
package ru.pelrorex.modules.core.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.core.R;
import ru.pelrorex.modules.core.ui.view.ElevatedToolBar;

public final class ActivityDebugBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton debugButtonMain;

  @NonNull
  public final RadioButton debugButtonStaging;

  @NonNull
  public final Button debugChangeDomain;

  @NonNull
  public final Button debugClearCache;

  @NonNull
  public final Button debugOpenDependenciesScreen;

  @NonNull
  public final View debugToggleVip;

  @NonNull
  public final TextView token;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each argument is non-null.
   */
  private ActivityDebugBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton debugButtonMain, @NonNull RadioButton debugButtonStaging,
      @NonNull Button debugChangeDomain, @NonNull Button debugClearCache,
      @NonNull Button debugOpenDependenciesScreen, @NonNull View debugToggleVip,
      @NonNull TextView token,
      @NonNull ElevatedToolBar toolbar) {
    this.rootView = rootView;
    this.debugButtonMain = debugButtonMain;
    this.debugButtonStaging = debugButtonStaging;
    this.debugChangeDomain = debugChangeDomain;
    this.debugClearCache = debugClearCache;
    this.debugOpenDependenciesScreen = debugOpenDependenciesScreen;
    this.debugToggleVip = debugToggleVip;
    this.token = token;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind cast from its argument.
    return rootView;
  }

  @NonNull
  public static ActivityDebugBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // The labeled block lets every failed lookup jump to the shared error path with id still
    // holding the id just tried. For example, if debug_button_main is found but
    // debug_button_staging is not, id is R.id.debug_button_staging when control reaches the
    // message.
    missingId: {
      id = R.id.debug_button_main;
      RadioButton debugButtonMain = ViewBindings.findChildViewById(rootView, id);
      if (debugButtonMain == null) {
        break missingId;
      }

      id = R.id.debug_button_staging;
      RadioButton debugButtonStaging = ViewBindings.findChildViewById(rootView, id);
      if (debugButtonStaging == null) {
        break missingId;
      }

      id = R.id.debug_change_domain;
      Button debugChangeDomain = ViewBindings.findChildViewById(rootView, id);
      if (debugChangeDomain == null) {
        break missingId;
      }

      id = R.id.debug_clear_cache;
      Button debugClearCache = ViewBindings.findChildViewById(rootView, id);
      if (debugClearCache == null) {
        break missingId;
      }

      id = R.id.debug_open_dependencies_screen;
      Button debugOpenDependenciesScreen = ViewBindings.findChildViewById(rootView, id);
      if (debugOpenDependenciesScreen == null) {
        break missingId;
      }

      id = R.id.debug_toggle_vip;
      View debugToggleVip = ViewBindings.findChildViewById(rootView, id);
      if (debugToggleVip == null) {
        break missingId;
      }

      id = R.id.token;
      TextView token = ViewBindings.findChildViewById(rootView, id);
      if (token == null) {
        break missingId;
      }

      // The toolbar is required too: bind throws if it is absent.
      id = R.id.toolbar;
      ElevatedToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout; any other view type ends in
      // ClassCastException after all lookups succeed.
      return new ActivityDebugBinding((LinearLayout) rootView, debugButtonMain, debugButtonStaging,
          debugChangeDomain, debugClearCache, debugOpenDependenciesScreen, debugToggleVip, token,
              toolbar);
    }
    // getResourceName turns the int id into its full resource name, in the form package:id/entry.
    // The message therefore names the first missing view in lookup order rather than a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
