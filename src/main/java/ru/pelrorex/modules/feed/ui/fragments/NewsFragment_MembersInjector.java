/*
 * Assigns NewsFragment's view-model factory and image loader to its fields, one independent static
 * method each, with no null checks.
 */
package ru.pelrorex.modules.feed.ui.fragments;

import dagger.MembersInjector;

import ru.pelrorex.modules.core.ui.util.ImageLoader;
import ru.pelrorex.modules.feed.ui.viewmodels.NewsViewModel;

public final class NewsFragment_MembersInjector {
  public static void injectViewModelFactory(NewsFragment instance, NewsViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectImageLoader(NewsFragment instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
