/*
 * Dagger factory for TransferSvFavoritesMigration, which takes the favorite tags manager, an
 * Android Context, the tournament API and app preferences. Each get() resolves all four providers
 * and passes their values through newInstance to the constructor, while create() wraps the
 * providers without resolving any. MigrationManager's injector holds this type's provider behind a
 * Lazy, so this get() runs only when that Lazy is first read.
 */
package ru.pelrorex.update;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.core.favorites.tags.FavoriteTagsManager;
import ru.pelrorex.modules.core.user.AppPreferences;
import ru.pelrorex.modules.match.api.TournamentApi;

public final class TransferSvFavoritesMigration_Factory implements Factory<TransferSvFavoritesMigration> {
  /**
   * Providers are only stored by the constructor, so building the factory does not touch these
   * dependencies.
   */
  private final Provider<FavoriteTagsManager> favTagManagerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<TournamentApi> tournamentApiProvider;

  private final Provider<AppPreferences> prefsProvider;

  public TransferSvFavoritesMigration_Factory(
      Provider<FavoriteTagsManager> favTagManagerProvider, Provider<Context> contextProvider,
      Provider<TournamentApi> tournamentApiProvider, Provider<AppPreferences> prefsProvider) {
    this.favTagManagerProvider = favTagManagerProvider;
    this.contextProvider = contextProvider;
    this.tournamentApiProvider = tournamentApiProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public TransferSvFavoritesMigration get() {
    // Order follows newInstance: tags manager, context, API, then preferences.
    return newInstance(favTagManagerProvider.get(), contextProvider.get(), tournamentApiProvider.get(), prefsProvider.get());
  }

  public static TransferSvFavoritesMigration_Factory create(
      Provider<FavoriteTagsManager> favTagManagerProvider, Provider<Context> contextProvider,
      Provider<TournamentApi> tournamentApiProvider, Provider<AppPreferences> prefsProvider) {
    return new TransferSvFavoritesMigration_Factory(favTagManagerProvider, contextProvider, tournamentApiProvider, prefsProvider);
  }

  public static TransferSvFavoritesMigration newInstance(FavoriteTagsManager favTagManager,
      Context context, TournamentApi tournamentApi, AppPreferences prefs) {
    return new TransferSvFavoritesMigration(favTagManager, context, tournamentApi, prefs);
  }
}
