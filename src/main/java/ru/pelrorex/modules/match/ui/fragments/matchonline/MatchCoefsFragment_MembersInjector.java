/*
 * Injects a single ImageLoader into a MatchCoefsFragment: each injectMembers call takes one value
 * from the stored provider and assigns it through the static helper, which can also be called
 * directly with an existing loader.
 */
package ru.pelrorex.modules.match.ui.fragments.matchonline;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.pelrorex.modules.core.ui.util.ImageLoader;

public final class MatchCoefsFragment_MembersInjector implements MembersInjector<MatchCoefsFragment> {
  private final Provider<ImageLoader> imageLoaderProvider;

  public MatchCoefsFragment_MembersInjector(Provider<ImageLoader> imageLoaderProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<MatchCoefsFragment> create(Provider<ImageLoader> imageLoaderProvider) {
    return new MatchCoefsFragment_MembersInjector(imageLoaderProvider);
  }

  @Override
  public void injectMembers(MatchCoefsFragment instance) {
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  public static void injectImageLoader(MatchCoefsFragment instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
