/*
 * Binds the countries discovery layout to typed fields. inflate builds the tree and passes its
 * root to bind, which looks up seven child IDs in order and throws on the first one that is
 * missing. Besides platform views, the binding holds a DiscoveryContentLayout and a
 * WorldCupCountriesRecyclerView, so the layout must declare those exact classes for these IDs.
 * getRoot returns the CoordinatorLayout root.
 */
package ru.pelrorex.modules.world_cup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import ru.pelrorex.modules.core.ui.util.discovery.DiscoveryContentLayout;
import ru.pelrorex.modules.world_cup.R;
import ru.pelrorex.modules.worldcup.ui.views.WorldCupCountriesRecyclerView;

/**
 * Holds the views of R.layout.fragment_world_cup_countries_discovery: the app bar with the toolbar
 * and the discovery text, the countries list, its bottom fading edge and the next button.
 */
public final class FragmentWorldCupCountriesDiscoveryBinding implements ViewBinding {
  /**
   * Private and returned by getRoot as a CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final DiscoveryContentLayout discoveryOverlay;

  @NonNull
  public final WorldCupCountriesRecyclerView recyclerView;

  /**
   * A plain View, so any view type declared under this ID satisfies the binding.
   */
  @NonNull
  public final View fadingEdgeBottom;

  /**
   * The next button and its container are separate fields, so each can be shown, hidden or padded
   * on its own.
   */
  @NonNull
  public final FrameLayout nextButtonContainer;

  @NonNull
  public final Button nextButton;

  /**
   * Private, so a binding is only made by bind once every view is known to be present.
   */
  private FragmentWorldCupCountriesDiscoveryBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull Toolbar toolbar,
      @NonNull DiscoveryContentLayout discoveryOverlay,
      @NonNull WorldCupCountriesRecyclerView recyclerView, @NonNull View fadingEdgeBottom,
      @NonNull FrameLayout nextButtonContainer, @NonNull Button nextButton) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.toolbar = toolbar;
    this.discoveryOverlay = discoveryOverlay;
    this.recyclerView = recyclerView;
    this.fadingEdgeBottom = fadingEdgeBottom;
    this.nextButtonContainer = nextButtonContainer;
    this.nextButton = nextButton;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWorldCupCountriesDiscoveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorldCupCountriesDiscoveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params from parent while still returning the
    // root itself; with true the inflater would return parent instead.
    View root = inflater.inflate(R.layout.fragment_world_cup_countries_discovery, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorldCupCountriesDiscoveryBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the ID that was not found.
    int id;
    missingId: {
      // Each lookup searches under rootView, so a view with a matching ID that sits outside this
      // tree is not found.
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.discovery_overlay;
      DiscoveryContentLayout discoveryOverlay = ViewBindings.findChildViewById(rootView, id);
      if (discoveryOverlay == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      WorldCupCountriesRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.fading_edge_bottom;
      View fadingEdgeBottom = ViewBindings.findChildViewById(rootView, id);
      if (fadingEdgeBottom == null) {
        break missingId;
      }

      id = R.id.next_button_container;
      FrameLayout nextButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (nextButtonContainer == null) {
        break missingId;
      }

      id = R.id.next_button;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a CoordinatorLayout; any other root type raises
      // ClassCastException even when every child was found.
      return new FragmentWorldCupCountriesDiscoveryBinding((CoordinatorLayout) rootView, appbar,
          toolbar, discoveryOverlay, recyclerView, fadingEdgeBottom, nextButtonContainer, nextButton);
    }
    // Turns the numeric ID into its resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
