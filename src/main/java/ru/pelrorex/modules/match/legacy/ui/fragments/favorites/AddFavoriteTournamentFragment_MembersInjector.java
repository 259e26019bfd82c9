package ru.pelrorex.modules.match.legacy.ui.fragments.favorites;

import dagger.MembersInjector;

import ru.pelrorex.modules.core.favorites.FavoritesManager;
import ru.pelrorex.modules.core.util.FavoritesTaskManager;

public final class AddFavoriteTournamentFragment_MembersInjector implements MembersInjector<AddFavoriteTournamentFragment> {
  /**
   * Assigns the manager used to queue adding and removing favorites.
   */
  public static void injectFavoritesTaskManager(AddFavoriteTournamentFragment instance,
      FavoritesTaskManager favoritesTaskManager) {
    instance.favoritesTaskManager = favoritesTaskManager;
  }

  /**
   * Assigns the manager used to read the current total favorites count.
   */
  public static void injectFavManager(AddFavoriteTournamentFragment instance,
      FavoritesManager favManager) {
    instance.favManager = favManager;
  }
}
