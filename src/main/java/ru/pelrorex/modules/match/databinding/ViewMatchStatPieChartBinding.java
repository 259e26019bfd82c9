/*
 * Binds the two value labels of a pie-chart statistic, left and right, from a layout merged into a
 * caller's parent that becomes the root. inflate adds the layout's children to the parent and
 * passes the parent to bind. bind finds stat_value_left and then stat_value_right, and throws a
 * NullPointerException that names whichever id is missing first.
 */
package ru.pelrorex.modules.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.match.R;

public final class ViewMatchStatPieChartBinding implements ViewBinding {
  /**
   * The parent the labels were found in; getRoot returns it without change.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView statValueLeft;

  @NonNull
  public final TextView statValueRight;

  private ViewMatchStatPieChartBinding(@NonNull View rootView, @NonNull TextView statValueLeft,
      @NonNull TextView statValueRight) {
    this.rootView = rootView;
    this.statValueLeft = statValueLeft;
    this.statValueRight = statValueRight;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMatchStatPieChartBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The layout can only be inflated into an existing group, so a null parent stops here before
    // inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because the children are attached to parent, the lookups in bind search parent and anything
    // else it contains.
    inflater.inflate(R.layout.view_match_stat_pie_chart, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewMatchStatPieChartBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // For example, with stat_value_left present and stat_value_right absent, the second check
    // breaks with id still set to stat_value_right, which the message then names.
    missingId: {
      id = R.id.stat_value_left;
      TextView statValueLeft = ViewBindings.findChildViewById(rootView, id);
      if (statValueLeft == null) {
        break missingId;
      }

      id = R.id.stat_value_right;
      TextView statValueRight = ViewBindings.findChildViewById(rootView, id);
      if (statValueRight == null) {
        break missingId;
      }

      return new ViewMatchStatPieChartBinding(rootView, statValueLeft, statValueRight);
    }
    // Turns the missing id into its full resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
