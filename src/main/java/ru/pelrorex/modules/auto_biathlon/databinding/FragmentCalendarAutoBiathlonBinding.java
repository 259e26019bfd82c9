/*
 * Binds the views of the fragment_calendar_auto_biathlon layout to typed fields, so callers reach
 * them without doing their own id lookups. Either inflate overload inflates the layout and hands
 * the root to bind. bind looks up five required children by id and builds the binding only when
 * every one is found; otherwise it throws with the missing id's resource name. The binding keeps
 * no state beyond these view references, and getRoot returns the ConstraintLayout the layout was
 * inflated into.
 */
package ru.pelrorex.modules.auto_biathlon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.auto_biathlon.R;
import ru.pelrorex.modules.core.ui.view.ProgressView;

public final class FragmentCalendarAutoBiathlonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ProgressBar loadingLine;

  @NonNull
  public final ProgressView progress;

  /**
   * Despite its name, this field is a FrameLayout; the Spinner widget itself is spinner0.
   */
  @NonNull
  public final FrameLayout spinner;

  @NonNull
  public final Spinner spinner0;

  private FragmentCalendarAutoBiathlonBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView list, @NonNull ProgressBar loadingLine, @NonNull ProgressView progress,
      @NonNull FrameLayout spinner, @NonNull Spinner spinner0) {
    this.rootView = rootView;
    this.list = list;
    this.loadingLine = loadingLine;
    this.progress = progress;
    this.spinner = spinner;
    this.spinner0 = spinner0;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCalendarAutoBiathlonBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no parent to build layout params from for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCalendarAutoBiathlonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns this layout's root rather than
    // the parent, while a non-null parent still supplies layout params; any attaching happens
    // below.
    View root = inflater.inflate(R.layout.fragment_calendar_auto_biathlon, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCalendarAutoBiathlonBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.loadingLine;
      ProgressBar loadingLine = ViewBindings.findChildViewById(rootView, id);
      if (loadingLine == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.spinner;
      FrameLayout spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.spinner0;
      Spinner spinner0 = ViewBindings.findChildViewById(rootView, id);
      if (spinner0 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is handed a root that is not a
      // ConstraintLayout.
      return new FragmentCalendarAutoBiathlonBinding((ConstraintLayout) rootView, list, loadingLine,
          progress, spinner, spinner0);
    }
    // This line is reached only through a break. For example, if progress and spinner are both
    // absent, the lookups stop at progress, so id is R.id.progress and only that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
