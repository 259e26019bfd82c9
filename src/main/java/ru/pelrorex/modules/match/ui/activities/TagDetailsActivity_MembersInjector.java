/*
 * Fills the injected fields of a TagDetailsActivity one at a time: each static method assigns a
 * single dependency straight to the matching field of the given instance, so those fields must be
 * reachable from this package. Nothing here checks for null or fixes an order among the five
 * setters.
 */
package ru.pelrorex.modules.match.ui.activities;

import dagger.MembersInjector;

import kotlinx.coroutines.flow.MutableStateFlow;

import ru.pelrorex.modules.core.ui.util.ImageLoader;
import ru.pelrorex.modules.match.ui.util.tagdetails.TagDetailsRendererFactory;
import ru.pelrorex.modules.match.ui.viewmodels.tagdetails.TagDetailsViewModel;

public final class TagDetailsActivity_MembersInjector {
  public static void injectViewModelFactory(TagDetailsActivity instance,
      TagDetailsViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectImageLoader(TagDetailsActivity instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectRendererFactory(TagDetailsActivity instance,
      TagDetailsRendererFactory rendererFactory) {
    instance.rendererFactory = rendererFactory;
  }

  public static void injectModifierStore(TagDetailsActivity instance,
      TagDetailsModifierStore modifierStore) {
    instance.modifierStore = modifierStore;
  }

  /**
   * The activity receives the same flow object that is passed in.
   */
  public static void injectSidebarState(TagDetailsActivity instance,
      MutableStateFlow<Boolean> sidebarState) {
    instance.sidebarState = sidebarState;
  }
}
