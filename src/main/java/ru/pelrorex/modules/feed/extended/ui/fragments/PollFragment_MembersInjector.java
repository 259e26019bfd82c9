/*
 * Fills the three dependency fields of a PollFragment: the view-model factory, the image loader
 * and the URL resolver. The constructor keeps one Provider per field. injectMembers then asks each
 * provider for a value and passes it to a static setter that writes that field directly.
 */
package ru.pelrorex.modules.feed.extended.ui.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.pelrorex.modules.core.ui.util.ImageLoader;
import ru.pelrorex.modules.core.util.UrlOpenResolver;
import ru.pelrorex.modules.feed.extended.ui.viewmodels.PollViewModel;

public final class PollFragment_MembersInjector implements MembersInjector<PollFragment> {
  private final Provider<PollViewModel.Factory> viewModelFactoryProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<UrlOpenResolver> urlResolverProvider;

  /**
   * Only stores the providers and calls none of them, so building the injector creates no
   * dependencies.
   */
  public PollFragment_MembersInjector(Provider<PollViewModel.Factory> viewModelFactoryProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<UrlOpenResolver> urlResolverProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.urlResolverProvider = urlResolverProvider;
  }

  /**
   * Calls get() once on each provider for each call, so a repeated injection overwrites all three
   * fields. Whether the new values are fresh or shared objects depends on how each binding is
   * scoped.
   */
  @Override
  public void injectMembers(PollFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectUrlResolver(instance, urlResolverProvider.get());
  }

  public static void injectViewModelFactory(PollFragment instance,
      PollViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectImageLoader(PollFragment instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectUrlResolver(PollFragment instance, UrlOpenResolver urlResolver) {
    instance.urlResolver = urlResolver;
  }
}
