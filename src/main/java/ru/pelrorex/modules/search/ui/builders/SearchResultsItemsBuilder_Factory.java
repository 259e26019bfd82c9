/*
 * Supplies SearchResultsItemsBuilder instances to Dagger. The four providers passed to create or
 * the constructor are kept. On each get they are asked for a favorite-tags manager, friends
 * manager, resource manager and application config. newInstance passes these to the builder's
 * constructor in that order.
 */
package ru.pelrorex.modules.search.ui.builders;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.core.config.app.ApplicationConfig;
import ru.pelrorex.modules.core.favorites.tags.FavoriteTagsManager;
import ru.pelrorex.modules.core.friends.FriendsManager;
import ru.pelrorex.modules.core.util.ResourceManager;

public final class SearchResultsItemsBuilder_Factory implements Factory<SearchResultsItemsBuilder> {
  private final Provider<FavoriteTagsManager> favTagManagerProvider;

  private final Provider<FriendsManager> friendsManagerProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<ApplicationConfig> appConfigProvider;

  public SearchResultsItemsBuilder_Factory(Provider<FavoriteTagsManager> favTagManagerProvider,
      Provider<FriendsManager> friendsManagerProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<ApplicationConfig> appConfigProvider) {
    this.favTagManagerProvider = favTagManagerProvider;
    this.friendsManagerProvider = friendsManagerProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.appConfigProvider = appConfigProvider;
  }

  @Override
  public SearchResultsItemsBuilder get() {
    // A new builder is constructed on every call; whether builders share dependencies depends on
    // how the four providers are scoped.
    return newInstance(favTagManagerProvider.get(), friendsManagerProvider.get(), resourceManagerProvider.get(), appConfigProvider.get());
  }

  public static SearchResultsItemsBuilder_Factory create(
      Provider<FavoriteTagsManager> favTagManagerProvider,
      Provider<FriendsManager> friendsManagerProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<ApplicationConfig> appConfigProvider) {
    return new SearchResultsItemsBuilder_Factory(favTagManagerProvider, friendsManagerProvider, resourceManagerProvider, appConfigProvider);
  }

  /**
   * Lets callers build a builder from dependencies they already hold, without going through the
   * providers.
   */
  public static SearchResultsItemsBuilder newInstance(FavoriteTagsManager favTagManager,
      FriendsManager friendsManager, ResourceManager resourceManager,
      ApplicationConfig appConfig) {
    return new SearchResultsItemsBuilder(favTagManager, friendsManager, resourceManager, appConfig);
  }
}
