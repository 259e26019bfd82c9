/*
 * Builds MatchCenterMapper objects for Dagger from three providers: ResourceManager,
 * FavoriteTagsManager and MatchCenterBookmakerPromoMapper. Because a Factory is itself a Provider,
 * MatchCenterBookmakerPromoMapper_Factory could fill the third slot, and resolving one mapper
 * would then build a promo mapper first. get reads the providers only when called, in field order.
 */
package ru.pelrorex.modules.matchcenter.data.mappers;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.core.favorites.tags.FavoriteTagsManager;
import ru.pelrorex.modules.core.util.ResourceManager;

public final class MatchCenterMapper_Factory implements Factory<MatchCenterMapper> {
  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<FavoriteTagsManager> favTagManagerProvider;

  /**
   * Held as a provider rather than an instance, so no promo mapper is created until a
   * MatchCenterMapper is requested.
   */
  private final Provider<MatchCenterBookmakerPromoMapper> bookmakerPromoMapperProvider;

  public MatchCenterMapper_Factory(Provider<ResourceManager> resourceManagerProvider,
      Provider<FavoriteTagsManager> favTagManagerProvider,
      Provider<MatchCenterBookmakerPromoMapper> bookmakerPromoMapperProvider) {
    this.resourceManagerProvider = resourceManagerProvider;
    this.favTagManagerProvider = favTagManagerProvider;
    this.bookmakerPromoMapperProvider = bookmakerPromoMapperProvider;
  }

  @Override
  public MatchCenterMapper get() {
    // Nothing is cached here: every call builds a new MatchCenterMapper and queries all three
    // providers again.
    return newInstance(resourceManagerProvider.get(), favTagManagerProvider.get(), bookmakerPromoMapperProvider.get());
  }

  public static MatchCenterMapper_Factory create(Provider<ResourceManager> resourceManagerProvider,
      Provider<FavoriteTagsManager> favTagManagerProvider,
      Provider<MatchCenterBookmakerPromoMapper> bookmakerPromoMapperProvider) {
    return new MatchCenterMapper_Factory(resourceManagerProvider, favTagManagerProvider, bookmakerPromoMapperProvider);
  }

  public static MatchCenterMapper newInstance(ResourceManager resourceManager,
      FavoriteTagsManager favTagManager, MatchCenterBookmakerPromoMapper bookmakerPromoMapper) {
    return new MatchCenterMapper(resourceManager, favTagManager, bookmakerPromoMapper);
  }
}
