/*
 * Binds the status view layout: a LinearLayout root holding a header, a body, a footer rate panel
 * and a divider, each resolved once by ID. inflate builds the tree and passes its root to bind.
 * bind returns a binding only when all four children exist, and otherwise throws naming the first
 * missing one.
 */
package ru.pelrorex.modules.statuses.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.core.ui.view.RateInfoPanel;
import ru.pelrorex.modules.statuses.R;
import ru.pelrorex.modules.statuses.ui.views.StatusBody;
import ru.pelrorex.modules.statuses.ui.views.StatusHeader;

public final class ViewStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final StatusBody statusBody;

  /**
   * The footer is a RateInfoPanel found under the status_footer ID. The layout element must be
   * that type, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RateInfoPanel statusFooter;

  @NonNull
  public final StatusHeader statusHeader;

  private ViewStatusBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull StatusBody statusBody, @NonNull RateInfoPanel statusFooter,
      @NonNull StatusHeader statusHeader) {
    this.rootView = rootView;
    this.divider = divider;
    this.statusBody = statusBody;
    this.statusFooter = statusFooter;
    this.statusHeader = statusHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the LinearLayout root and not the parent. parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStatusBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the error below can name the missing one.
    int id;
    // Lookups run divider, body, footer, header. That order, not the layout's order, decides which
    // ID the error reports.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.status_body;
      StatusBody statusBody = ViewBindings.findChildViewById(rootView, id);
      if (statusBody == null) {
        break missingId;
      }

      id = R.id.status_footer;
      RateInfoPanel statusFooter = ViewBindings.findChildViewById(rootView, id);
      if (statusFooter == null) {
        break missingId;
      }

      id = R.id.status_header;
      StatusHeader statusHeader = ViewBindings.findChildViewById(rootView, id);
      if (statusHeader == null) {
        break missingId;
      }

      return new ViewStatusBinding((LinearLayout) rootView, divider, statusBody, statusFooter,
          statusHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
