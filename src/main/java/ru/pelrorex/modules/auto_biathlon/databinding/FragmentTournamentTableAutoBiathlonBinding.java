/*
 * Binds the views of fragment_tournament_table_auto_biathlon to typed fields: a list, a loading
 * line, a pager, a progress view, a tab layout and two spinner-named views. Callers either go
 * through one of the two inflate methods, which defer to bind, or call bind directly on an already
 * inflated root. bind checks seven ids in a fixed order inside a labeled block, and the first
 * missing one ends the search and is reported by resource name in a NullPointerException. The
 * binding is built only when all seven are present, so every public field is non-null once an
 * instance exists.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import ru.pelrorex.modules.auto_biathlon.R;
import ru.pelrorex.modules.core.ui.view.ProgressView;

public final class FragmentTournamentTableAutoBiathlonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ProgressBar loadingLine;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final ProgressView progress;

  /**
   * Holds a FrameLayout container; the Spinner widget is spinner0.
   */
  @NonNull
  public final FrameLayout spinner;

  @NonNull
  public final Spinner spinner0;

  @NonNull
  public final TabLayout tabs;

  private FragmentTournamentTableAutoBiathlonBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView list, @NonNull ProgressBar loadingLine, @NonNull ViewPager pager,
      @NonNull ProgressView progress, @NonNull FrameLayout spinner, @NonNull Spinner spinner0,
      @NonNull TabLayout tabs) {
    this.rootView = rootView;
    this.list = list;
    this.loadingLine = loadingLine;
    this.pager = pager;
    this.progress = progress;
    this.spinner = spinner;
    this.spinner0 = spinner0;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTournamentTableAutoBiathlonBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller must add getRoot to a view
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTournamentTableAutoBiathlonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the optional attach below adds the root
    // exactly once.
    View root = inflater.inflate(R.layout.fragment_tournament_table_auto_biathlon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTournamentTableAutoBiathlonBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each step sets id before its lookup so that, on a break, id still names the view that was
    // not found.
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

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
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

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      // The cast assumes the root passed in is a ConstraintLayout; any other type fails here with
      // ClassCastException, even after all lookups succeeded.
      return new FragmentTournamentTableAutoBiathlonBinding((ConstraintLayout) rootView, list,
          loadingLine, pager, progress, spinner, spinner0, tabs);
    }
    // getResourceName yields the full package:type/entry form of the id. For example, when only
    // tabs is missing, every earlier lookup passes and the message ends with the entry name tabs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
