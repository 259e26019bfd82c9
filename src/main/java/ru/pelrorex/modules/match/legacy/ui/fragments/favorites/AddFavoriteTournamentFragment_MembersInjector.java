/*
 * Fills the two @Inject fields of AddFavoriteTournamentFragment for Dagger's MembersInjector
 * interface. injectMembers asks each Provider for a value and assigns it straight into the
 * fragment's package-visible fields, the task manager first. The static inject methods let callers
 * set one field without a Provider. This direct assignment requires both fields to stay
 * non-private and in this package.
 */
package ru.pelrorex.modules.match.legacy.ui.fragments.favorites;

import dagger.MembersInjector;
import javax.inject.Provider;

import ru.pelrorex.modules.core.favorites.FavoritesManager;
import ru.pelrorex.modules.core.util.FavoritesTaskManager;

public final class AddFavoriteTournamentFragment_MembersInjector implements MembersInjector<AddFavoriteTournamentFragment> {
  /**
   * Consulted on every injectMembers call; whether each get returns a new object depends on the
   * provider's binding.
   */
  private final Provider<FavoritesTaskManager> favoritesTaskManagerProvider;

  private final Provider<FavoritesManager> favManagerProvider;

  public AddFavoriteTournamentFragment_MembersInjector(
      Provider<FavoritesTaskManager> favoritesTaskManagerProvider,
      Provider<FavoritesManager> favManagerProvider) {
    this.favoritesTaskManagerProvider = favoritesTaskManagerProvider;
    this.favManagerProvider = favManagerProvider;
  }

  public static MembersInjector<AddFavoriteTournamentFragment> create(
      Provider<FavoritesTaskManager> favoritesTaskManagerProvider,
      Provider<FavoritesManager> favManagerProvider) {
    return new AddFavoriteTournamentFragment_MembersInjector(favoritesTaskManagerProvider, favManagerProvider);
  }

  /**
   * Must run before the fragment handles a click, since handleOnTournamentClick uses both fields.
   */
  @Override
  public void injectMembers(AddFavoriteTournamentFragment instance) {
    injectFavoritesTaskManager(instance, favoritesTaskManagerProvider.get());
    injectFavManager(instance, favManagerProvider.get());
  }
  public static void injectFavoritesTaskManager(AddFavoriteTournamentFragment instance,
      FavoritesTaskManager favoritesTaskManager) {
    instance.favoritesTaskManager = favoritesTaskManager;
  }

  public static void injectFavManager(AddFavoriteTournamentFragment instance,
      FavoritesManager favManager) {
    instance.favManager = favManager;
  }
}
