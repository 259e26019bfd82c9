/*
 * Wires a TeamTableHockeyFragment with an ImageLoader, a TeamTableRepository and a
 * UniteAdLoader.Factory. It supplies a repository directly rather than a view-model factory. Each
 * injectMembers call reads every stored provider in the order loader, repository, ad-loader
 * factory. The static helpers then write the values into the fragment's fields.
 */
package ru.pelrorex.modules.match.ui.fragments.team;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.pelrorex.modules.ads.framework.unite.UniteAdLoader;
import ru.pelrorex.modules.core.ui.util.ImageLoader;
import ru.pelrorex.modules.match.sources.TeamTableRepository;

public final class TeamTableHockeyFragment_MembersInjector implements MembersInjector<TeamTableHockeyFragment> {
  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<TeamTableRepository> repositoryProvider;

  /**
   * A factory rather than an ad loader, so the fragment creates its loaders itself after
   * injection.
   */
  private final Provider<UniteAdLoader.Factory> adLoaderFactoryProvider;

  public TeamTableHockeyFragment_MembersInjector(Provider<ImageLoader> imageLoaderProvider,
      Provider<TeamTableRepository> repositoryProvider,
      Provider<UniteAdLoader.Factory> adLoaderFactoryProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
    this.repositoryProvider = repositoryProvider;
    this.adLoaderFactoryProvider = adLoaderFactoryProvider;
  }

  public static MembersInjector<TeamTableHockeyFragment> create(
      Provider<ImageLoader> imageLoaderProvider, Provider<TeamTableRepository> repositoryProvider,
      Provider<UniteAdLoader.Factory> adLoaderFactoryProvider) {
    return new TeamTableHockeyFragment_MembersInjector(imageLoaderProvider, repositoryProvider, adLoaderFactoryProvider);
  }

  @Override
  public void injectMembers(TeamTableHockeyFragment instance) {
    injectImageLoader(instance, imageLoaderProvider.get());
    injectRepository(instance, repositoryProvider.get());
    injectAdLoaderFactory(instance, adLoaderFactoryProvider.get());
  }

  public static void injectImageLoader(TeamTableHockeyFragment instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  /**
   * Static, so callers holding a repository can set it without an injector or providers.
   */
  public static void injectRepository(TeamTableHockeyFragment instance,
      TeamTableRepository repository) {
    instance.repository = repository;
  }

  public static void injectAdLoaderFactory(TeamTableHockeyFragment instance,
      UniteAdLoader.Factory adLoaderFactory) {
    instance.adLoaderFactory = adLoaderFactory;
  }
}
