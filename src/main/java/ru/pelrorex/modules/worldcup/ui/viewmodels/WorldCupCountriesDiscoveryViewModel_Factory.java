/*
 * Creates WorldCupCountriesDiscoveryViewModel objects for a Dagger graph, passing a
 * WorldCupRepository, a CoroutineScope and a WorldCupTagDiscovery to the constructor. The factory
 * holds three providers; get() resolves each once per call and hands them to newInstance(), which
 * is the only place in this class where the constructor runs. No built instance is kept here, so
 * how long a view model lives is up to whoever calls get().
 */
package ru.pelrorex.modules.worldcup.ui.viewmodels;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

import ru.pelrorex.modules.worldcup.data.repositories.WorldCupRepository;
import ru.pelrorex.modules.worldcup.utils.discovery.WorldCupTagDiscovery;

public final class WorldCupCountriesDiscoveryViewModel_Factory implements Factory<WorldCupCountriesDiscoveryViewModel> {
  private final Provider<WorldCupRepository> repositoryProvider;

  /**
   * The scope comes from the graph binding, not from the view model, so its lifetime is set where
   * that binding is declared.
   */
  private final Provider<CoroutineScope> applicationScopeProvider;

  private final Provider<WorldCupTagDiscovery> discoveryProvider;

  public WorldCupCountriesDiscoveryViewModel_Factory(Provider<WorldCupRepository> repositoryProvider,
      Provider<CoroutineScope> applicationScopeProvider,
      Provider<WorldCupTagDiscovery> discoveryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.applicationScopeProvider = applicationScopeProvider;
    this.discoveryProvider = discoveryProvider;
  }

  @Override
  public WorldCupCountriesDiscoveryViewModel get() {
    return newInstance(repositoryProvider.get(), applicationScopeProvider.get(), discoveryProvider.get());
  }

  public static WorldCupCountriesDiscoveryViewModel_Factory create(
      Provider<WorldCupRepository> repositoryProvider,
      Provider<CoroutineScope> applicationScopeProvider,
      Provider<WorldCupTagDiscovery> discoveryProvider) {
    return new WorldCupCountriesDiscoveryViewModel_Factory(repositoryProvider, applicationScopeProvider, discoveryProvider);
  }

  public static WorldCupCountriesDiscoveryViewModel newInstance(WorldCupRepository repository,
      CoroutineScope applicationScope, WorldCupTagDiscovery discovery) {
    return new WorldCupCountriesDiscoveryViewModel(repository, applicationScope, discovery);
  }
}
