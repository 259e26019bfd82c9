/*
 * Dagger factory for TransferSvFavorites. It holds providers for the favorites manager, Context,
 * TournamentApi and app preferences. Each get() takes one value from each provider and builds a
 * new TransferSvFavorites. Whether those values are shared or new each time is decided by the
 * providers. The static create builds the factory from providers, and newInstance skips the
 * providers for callers that already hold all four dependencies.
 */
package ru.pelrorex.update;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.core.favorites.FavoritesManager;
import ru.pelrorex.modules.core.user.AppPreferences;
import ru.pelrorex.modules.match.api.TournamentApi;

public final class TransferSvFavorites_Factory implements Factory<TransferSvFavorites> {
  private final Provider<FavoritesManager> favManagerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<TournamentApi> tournamentApiProvider;

  private final Provider<AppPreferences> prefsProvider;

  public TransferSvFavorites_Factory(Provider<FavoritesManager> favManagerProvider,
      Provider<Context> contextProvider, Provider<TournamentApi> tournamentApiProvider,
      Provider<AppPreferences> prefsProvider) {
    this.favManagerProvider = favManagerProvider;
    this.contextProvider = contextProvider;
    this.tournamentApiProvider = tournamentApiProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public TransferSvFavorites get() {
    // The arguments must stay in the constructor's order: favorites manager, context, tournament
    // API, preferences. Swapping any two of them would pass the wrong dependency.
    return newInstance(favManagerProvider.get(), contextProvider.get(), tournamentApiProvider.get(), prefsProvider.get());
  }

  public static TransferSvFavorites_Factory create(Provider<FavoritesManager> favManagerProvider,
      Provider<Context> contextProvider, Provider<TournamentApi> tournamentApiProvider,
      Provider<AppPreferences> prefsProvider) {
    return new TransferSvFavorites_Factory(favManagerProvider, contextProvider, tournamentApiProvider, prefsProvider);
  }

  public static TransferSvFavorites newInstance(FavoritesManager favManager, Context context,
      TournamentApi tournamentApi, AppPreferences prefs) {
    return new TransferSvFavorites(favManager, context, tournamentApi, prefs);
  }
}
