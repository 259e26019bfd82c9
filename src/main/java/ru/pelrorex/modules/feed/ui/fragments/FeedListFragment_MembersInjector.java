/*
 * Sets FeedListFragment's dependencies by assigning each to a field, one independent static method
 * per field, with no null checks. Each field must be set before the fragment reads it.
 */
package ru.pelrorex.modules.feed.ui.fragments;

import dagger.MembersInjector;

import ru.pelrorex.modules.core.config.MainRouter;
import ru.pelrorex.modules.core.runners.content.ContentNavigator;
import ru.pelrorex.modules.core.ui.util.ImageLoader;
import ru.pelrorex.modules.core.user.UIPreferences;
import ru.pelrorex.modules.feed.ui.adapter.FeedListAdAdapterWrapperFactory;
import ru.pelrorex.modules.feed.ui.viewmodels.FeedListViewModel;

public final class FeedListFragment_MembersInjector {
  /**
   * Here viewModelFactory is typed FeedListViewModel.Factory. It is not the general
   * ViewModelProvider.Factory that FeedContentFragment's method of the same name takes.
   */
  public static void injectViewModelFactory(FeedListFragment instance,
      FeedListViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * The ad wrapper factory is stored as is, and this method does not create any adapter.
   */
  public static void injectAdWrapperFactory(FeedListFragment instance,
      FeedListAdAdapterWrapperFactory adWrapperFactory) {
    instance.adWrapperFactory = adWrapperFactory;
  }

  public static void injectUiPrefs(FeedListFragment instance, UIPreferences uiPrefs) {
    instance.uiPrefs = uiPrefs;
  }

  public static void injectImageLoader(FeedListFragment instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectContentNavigator(FeedListFragment instance,
      ContentNavigator contentNavigator) {
    instance.contentNavigator = contentNavigator;
  }

  public static void injectRouter(FeedListFragment instance, MainRouter router) {
    instance.router = router;
  }
}
