/*
 * Dagger members injector for TourSearchFragment that fills its favoritesManager and tagManager
 * @Inject fields from two providers each time injectMembers runs. The static create factory and
 * the per-field inject methods assign the fields directly, so both fields must stay non-private
 * and reachable from this package.
 */
package ru.pelrorex.modules.tour.ui.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.pelrorex.modules.core.api.internal.TagManager;
import ru.pelrorex.modules.core.favorites.FavoritesManager;

public final class TourSearchFragment_MembersInjector implements MembersInjector<TourSearchFragment> {
  private final Provider<FavoritesManager> favoritesManagerProvider;

  private final Provider<TagManager> tagManagerProvider;

  public TourSearchFragment_MembersInjector(Provider<FavoritesManager> favoritesManagerProvider,
      Provider<TagManager> tagManagerProvider) {
    this.favoritesManagerProvider = favoritesManagerProvider;
    this.tagManagerProvider = tagManagerProvider;
  }

  @Override
  public void injectMembers(TourSearchFragment instance) {
    // The favorites manager is set before the tag manager, one provider get() per field on every
    // call.
    injectFavoritesManager(instance, favoritesManagerProvider.get());
    injectTagManager(instance, tagManagerProvider.get());
  }

  public static MembersInjector<TourSearchFragment> create(
      Provider<FavoritesManager> favoritesManagerProvider, Provider<TagManager> tagManagerProvider) {
    return new TourSearchFragment_MembersInjector(favoritesManagerProvider, tagManagerProvider);
  }

  public static void injectFavoritesManager(TourSearchFragment instance,
      FavoritesManager favoritesManager) {
    instance.favoritesManager = favoritesManager;
  }

  public static void injectTagManager(TourSearchFragment instance, TagManager tagManager) {
    instance.tagManager = tagManager;
  }
}
