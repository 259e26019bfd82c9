/*
 * Dagger factory for MatchesTask that stores providers for the match API, favourite-tag manager,
 * favourite-match manager and match builder when it is constructed. Each get() pulls a value from
 * every provider and passes them to newInstance, which calls the MatchesTask constructor. create()
 * is the static entry point that wraps the four providers in a new factory.
 */
package ru.pelrorex.modules.matchcenter.old.tasks;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.core.favorites.matches.FavoriteMatchesManager;
import ru.pelrorex.modules.core.favorites.tags.FavoriteTagsManager;
import ru.pelrorex.modules.match.api.MatchApi;
import ru.pelrorex.modules.match.legacy.ui.builders.MatchBuilder;

public final class MatchesTask_Factory implements Factory<MatchesTask> {
  private final Provider<MatchApi> apiProvider;

  private final Provider<FavoriteTagsManager> favTagManagerProvider;

  private final Provider<FavoriteMatchesManager> favMatchManagerProvider;

  private final Provider<MatchBuilder> builderProvider;

  public MatchesTask_Factory(Provider<MatchApi> apiProvider,
      Provider<FavoriteTagsManager> favTagManagerProvider,
      Provider<FavoriteMatchesManager> favMatchManagerProvider,
      Provider<MatchBuilder> builderProvider) {
    this.apiProvider = apiProvider;
    this.favTagManagerProvider = favTagManagerProvider;
    this.favMatchManagerProvider = favMatchManagerProvider;
    this.builderProvider = builderProvider;
  }

  @Override
  public MatchesTask get() {
    // Providers are read in constructor-argument order on every call, so the factory caches
    // nothing itself; any reuse of instances is up to the providers.
    return newInstance(apiProvider.get(), favTagManagerProvider.get(), favMatchManagerProvider.get(), builderProvider.get());
  }

  public static MatchesTask_Factory create(Provider<MatchApi> apiProvider,
      Provider<FavoriteTagsManager> favTagManagerProvider,
      Provider<FavoriteMatchesManager> favMatchManagerProvider,
      Provider<MatchBuilder> builderProvider) {
    return new MatchesTask_Factory(apiProvider, favTagManagerProvider, favMatchManagerProvider, builderProvider);
  }

  /**
   * Builds the task straight from ready values with no providers involved; get() also ends here.
   */
  public static MatchesTask newInstance(MatchApi api, FavoriteTagsManager favTagManager,
      FavoriteMatchesManager favMatchManager, MatchBuilder builder) {
    return new MatchesTask(api, favTagManager, favMatchManager, builder);
  }
}
