/*
 * Binds the fragment_tour_favorites layout: save and skip buttons in a container, a constraint
 * Group, a progress view, a grid recycler view, a fragment container for search, a
 * touch-intercepting frame, an included search layout and a tour progress bar. inflate builds the
 * tree unattached, optionally adds it to a parent, and calls bind. bind resolves each child by id
 * in a fixed order; the included search layout is wrapped with
 * LayoutTourFavoritesSearchBinding.bind so its inner views are reachable as a nested binding. The
 * first missing id ends binding with an exception naming it.
 */
package ru.pelrorex.modules.tour.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.core.ui.view.GridRecyclerView;
import ru.pelrorex.modules.core.ui.view.ProgressView;
import ru.pelrorex.modules.core.ui.view.TouchInterceptFrameLayout;
import ru.pelrorex.modules.tour.R;
import ru.pelrorex.modules.tour.new_tour.ui.view.TourProgressBar;

public final class FragmentTourFavoritesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonSave;

  @NonNull
  public final Button buttonSkip;

  @NonNull
  public final LinearLayout buttonsContainer;

  @NonNull
  public final Group contentGroup;

  @NonNull
  public final ProgressView progressView;

  @NonNull
  public final GridRecyclerView recyclerView;

  @NonNull
  public final FragmentContainerView searchContainer;

  /**
   * A nested binding rather than a view: it wraps the view found under R.id.search_layout, whose
   * own children are resolved by LayoutTourFavoritesSearchBinding.bind.
   */
  @NonNull
  public final LayoutTourFavoritesSearchBinding searchLayout;

  @NonNull
  public final TouchInterceptFrameLayout searchLayoutContainer;

  @NonNull
  public final TourProgressBar tourProgressBar;

  private FragmentTourFavoritesBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonSave, @NonNull Button buttonSkip,
      @NonNull LinearLayout buttonsContainer, @NonNull Group contentGroup,
      @NonNull ProgressView progressView, @NonNull GridRecyclerView recyclerView,
      @NonNull FragmentContainerView searchContainer,
      @NonNull LayoutTourFavoritesSearchBinding searchLayout,
      @NonNull TouchInterceptFrameLayout searchLayoutContainer,
      @NonNull TourProgressBar tourProgressBar) {
    this.rootView = rootView;
    this.buttonSave = buttonSave;
    this.buttonSkip = buttonSkip;
    this.buttonsContainer = buttonsContainer;
    this.contentGroup = contentGroup;
    this.progressView = progressView;
    this.recyclerView = recyclerView;
    this.searchContainer = searchContainer;
    this.searchLayout = searchLayout;
    this.searchLayoutContainer = searchLayoutContainer;
    this.tourProgressBar = tourProgressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTourFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTourFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to parent only through addView, and only when attachToParent is true,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_tour_favorites, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTourFavoritesBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.button_save;
      Button buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.button_skip;
      Button buttonSkip = ViewBindings.findChildViewById(rootView, id);
      if (buttonSkip == null) {
        break missingId;
      }

      id = R.id.buttons_container;
      LinearLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = R.id.content_group;
      // The Group is found by id like every other view here and is just as required.
      Group contentGroup = ViewBindings.findChildViewById(rootView, id);
      if (contentGroup == null) {
        break missingId;
      }

      id = R.id.progress_view;
      ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      GridRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.search_container;
      FragmentContainerView searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }

      id = R.id.search_layout;
      View searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }
      // The nested bind runs as soon as the included root is found, before the later lookups; how
      // it handles its own missing views is decided in that class, not by this block's report.
      LayoutTourFavoritesSearchBinding binding_searchLayout = LayoutTourFavoritesSearchBinding.bind(searchLayout);

      id = R.id.search_layout_container;
      TouchInterceptFrameLayout searchLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchLayoutContainer == null) {
        break missingId;
      }

      id = R.id.tour_progress_bar;
      TourProgressBar tourProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (tourProgressBar == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after every lookup, so a root of another
      // type surfaces as ClassCastException.
      return new FragmentTourFavoritesBinding((ConstraintLayout) rootView, buttonSave, buttonSkip,
          buttonsContainer, contentGroup, progressView, recyclerView, searchContainer,
          binding_searchLayout, searchLayoutContainer, tourProgressBar);
    }
    // id is the last one assigned, which is the failed lookup; if search_layout_container is
    // absent, the message names it even though the nested search binding was already built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
