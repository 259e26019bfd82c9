/*
 * Dagger Factory that builds a SearchViewModel from a SearchRepository, a FriendsManager, an
 * AuthManager and a FavoritesManager. The providers are stored and read only inside get, which
 * passes one value from each to newInstance. Every call therefore returns a new view model. create
 * is a static form of the constructor, and newInstance builds from ready instances with no
 * providers involved.
 */
package ru.pelrorex.modules.core.ui.viewmodels;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.core.auth.AuthManager;
import ru.pelrorex.modules.core.favorites.FavoritesManager;
import ru.pelrorex.modules.core.friends.FriendsManager;
import ru.pelrorex.modules.core.repositories.SearchRepository;

public final class SearchViewModel_Factory implements Factory<SearchViewModel> {
  private final Provider<SearchRepository> repositoryProvider;

  private final Provider<FriendsManager> friendsManagerProvider;

  private final Provider<AuthManager> authManagerProvider;

  private final Provider<FavoritesManager> favManagerProvider;

  public SearchViewModel_Factory(Provider<SearchRepository> repositoryProvider,
      Provider<FriendsManager> friendsManagerProvider, Provider<AuthManager> authManagerProvider,
      Provider<FavoritesManager> favManagerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.friendsManagerProvider = friendsManagerProvider;
    this.authManagerProvider = authManagerProvider;
    this.favManagerProvider = favManagerProvider;
  }

  @Override
  public SearchViewModel get() {
    // The argument order is repository, friends, auth, favorites, the same as SearchViewModel's
    // constructor.
    return newInstance(repositoryProvider.get(), friendsManagerProvider.get(), authManagerProvider.get(), favManagerProvider.get());
  }

  public static SearchViewModel_Factory create(Provider<SearchRepository> repositoryProvider,
      Provider<FriendsManager> friendsManagerProvider, Provider<AuthManager> authManagerProvider,
      Provider<FavoritesManager> favManagerProvider) {
    return new SearchViewModel_Factory(repositoryProvider, friendsManagerProvider, authManagerProvider, favManagerProvider);
  }

  /**
   * Usable on its own to construct the view model without any providers.
   */
  public static SearchViewModel newInstance(SearchRepository repository,
      FriendsManager friendsManager, AuthManager authManager, FavoritesManager favManager) {
    return new SearchViewModel(repository, friendsManager, authManager, favManager);
  }
}
