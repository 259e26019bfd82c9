/*
 * Binds the debug dependencies screen. bind looks up the list and then the toolbar under an
 * inflated LinearLayout root and, on success, builds a binding that exposes the root and the
 * ListView. If either view is missing, the id of the first one not found is turned into its
 * resource name and reported in a NullPointerException.
 */
package ru.pelrorex.modules.core.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.core.R;
import ru.pelrorex.modules.core.ui.view.ElevatedToolBar;

public final class ActivityDebugDependenciesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView list;

  private ActivityDebugDependenciesBinding(@NonNull LinearLayout rootView, @NonNull ListView list,
      @NonNull ElevatedToolBar toolbar) {
    this.rootView = rootView;
    this.list = list;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDebugDependenciesBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ElevatedToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Casting to LinearLayout requires that the layout's root be one.
      return new ActivityDebugDependenciesBinding((LinearLayout) rootView, list, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
