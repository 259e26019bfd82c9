/*
 * Builds SearchViewModel instances that need a SavedStateHandle known only when the view model is
 * created. The nine providers are stored at construction. Each get call combines the handle it
 * receives with one value from each provider and builds the view model through newInstance. It
 * does not implement Dagger's Factory interface because its get takes an argument. The toast
 * manager alone is handed over as a Lazy rather than a resolved instance.
 */
package ru.pelrorex.modules.search.ui.viewmodels;

import androidx.lifecycle.SavedStateHandle;

import dagger.Lazy;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import ru.pelrorex.modules.core.analytics.core.Analytics;
import ru.pelrorex.modules.core.auth.AuthManager;
import ru.pelrorex.modules.core.favorites.tags.FavoriteTagsManager;
import ru.pelrorex.modules.core.friends.FriendsManager;
import ru.pelrorex.modules.core.repositories.UserRepository;
import ru.pelrorex.modules.core.util.BlogEventManager;
import ru.pelrorex.modules.core.util.ToastManager;
import ru.pelrorex.modules.search.data.repositories.SearchRepository;
import ru.pelrorex.modules.search.ui.builders.SearchResultsItemsBuilder;

public final class SearchViewModel_Factory {
  private final Provider<SearchRepository> repositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<FriendsManager> friendsManagerProvider;

  private final Provider<AuthManager> authManagerProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<FavoriteTagsManager> favTagManagerProvider;

  private final Provider<SearchResultsItemsBuilder> builderProvider;

  private final Provider<BlogEventManager> blogEventManagerProvider;

  /**
   * Kept as a Provider so that get can wrap it in a Lazy instead of resolving it at once.
   */
  private final Provider<ToastManager> toastManagerProvider;

  public SearchViewModel_Factory(Provider<SearchRepository> repositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<FriendsManager> friendsManagerProvider, Provider<AuthManager> authManagerProvider,
      Provider<Analytics> analyticsProvider, Provider<FavoriteTagsManager> favTagManagerProvider,
      Provider<SearchResultsItemsBuilder> builderProvider,
      Provider<BlogEventManager> blogEventManagerProvider,
      Provider<ToastManager> toastManagerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.friendsManagerProvider = friendsManagerProvider;
    this.authManagerProvider = authManagerProvider;
    this.analyticsProvider = analyticsProvider;
    this.favTagManagerProvider = favTagManagerProvider;
    this.builderProvider = builderProvider;
    this.blogEventManagerProvider = blogEventManagerProvider;
    this.toastManagerProvider = toastManagerProvider;
  }

  /**
   * Every dependency except the toast manager is resolved here, one provider call each.
   * DoubleCheck.lazy wraps the toast provider so the provider is asked only when the view model
   * first calls get on the Lazy. Later calls return that same cached object.
   */
  public SearchViewModel get(SavedStateHandle savedStateHandle) {
    return newInstance(savedStateHandle, repositoryProvider.get(), userRepositoryProvider.get(), friendsManagerProvider.get(), authManagerProvider.get(), analyticsProvider.get(), favTagManagerProvider.get(), builderProvider.get(), blogEventManagerProvider.get(), DoubleCheck.lazy(toastManagerProvider));
  }

  /**
   * Only stores the providers; nothing is resolved until get is called.
   */
  public static SearchViewModel_Factory create(Provider<SearchRepository> repositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<FriendsManager> friendsManagerProvider, Provider<AuthManager> authManagerProvider,
      Provider<Analytics> analyticsProvider, Provider<FavoriteTagsManager> favTagManagerProvider,
      Provider<SearchResultsItemsBuilder> builderProvider,
      Provider<BlogEventManager> blogEventManagerProvider,
      Provider<ToastManager> toastManagerProvider) {
    return new SearchViewModel_Factory(repositoryProvider, userRepositoryProvider, friendsManagerProvider, authManagerProvider, analyticsProvider, favTagManagerProvider, builderProvider, blogEventManagerProvider, toastManagerProvider);
  }

  /**
   * The parameter list mirrors the SearchViewModel constructor, so adding or reordering a
   * dependency there means updating this method, get and create together.
   */
  public static SearchViewModel newInstance(SavedStateHandle savedStateHandle,
      SearchRepository repository, UserRepository userRepository, FriendsManager friendsManager,
      AuthManager authManager, Analytics analytics, FavoriteTagsManager favTagManager,
      SearchResultsItemsBuilder builder, BlogEventManager blogEventManager,
      Lazy<ToastManager> toastManager) {
    return new SearchViewModel(savedStateHandle, repository, userRepository, friendsManager, authManager, analytics, favTagManager, builder, blogEventManager, toastManager);
  }
}
