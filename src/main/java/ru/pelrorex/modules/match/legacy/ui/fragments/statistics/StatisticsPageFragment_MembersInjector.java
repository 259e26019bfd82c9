/*
 * Fills the two @Inject fields of StatisticsPageFragment. injectMembers takes one value from each
 * provider and assigns it through the static inject methods, which write the fields directly.
 */
package ru.pelrorex.modules.match.legacy.ui.fragments.statistics;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.pelrorex.modules.core.ui.util.ImageLoader;
import ru.pelrorex.modules.core.util.UrlOpenResolver;

/**
 * Sets the injected fields of StatisticsPageFragment.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StatisticsPageFragment_MembersInjector implements MembersInjector<StatisticsPageFragment> {
  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<UrlOpenResolver> urlOpenResolverProvider;

  public StatisticsPageFragment_MembersInjector(Provider<ImageLoader> imageLoaderProvider,
      Provider<UrlOpenResolver> urlOpenResolverProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
    this.urlOpenResolverProvider = urlOpenResolverProvider;
  }

  public static MembersInjector<StatisticsPageFragment> create(
      Provider<ImageLoader> imageLoaderProvider,
      Provider<UrlOpenResolver> urlOpenResolverProvider) {
    return new StatisticsPageFragment_MembersInjector(imageLoaderProvider, urlOpenResolverProvider);
  }

  @Override
  public void injectMembers(StatisticsPageFragment instance) {
    // Providers are asked on every injectMembers call, so whether fragments share an ImageLoader
    // or UrlOpenResolver depends on how those providers are scoped.
    injectImageLoader(instance, (ImageLoader) imageLoaderProvider.get());
    injectUrlOpenResolver(instance, (UrlOpenResolver) urlOpenResolverProvider.get());
  }

  public static void injectImageLoader(StatisticsPageFragment instance, ImageLoader imageLoader) {
    // This assignment is what initializes the lateinit property; reading it in the fragment before
    // this runs throws UninitializedPropertyAccessException.
    instance.imageLoader = imageLoader;
  }

  public static void injectUrlOpenResolver(StatisticsPageFragment instance,
      UrlOpenResolver urlOpenResolver) {
    instance.urlOpenResolver = urlOpenResolver;
  }
}
