/*
 * Supplies WorldCupRepository objects to a Dagger graph, wiring an Android Context, a Gson
 * instance and a FavoriteTagsManager into its constructor. create() stores the three providers,
 * get() draws one value from each and newInstance() calls the constructor, so code that already
 * holds the three values can call newInstance() directly without a factory.
 */
package ru.pelrorex.modules.worldcup.data.repositories;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.core.favorites.tags.FavoriteTagsManager;

public final class WorldCupRepository_Factory implements Factory<WorldCupRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<FavoriteTagsManager> favTagManagerProvider;

  public WorldCupRepository_Factory(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider, Provider<FavoriteTagsManager> favTagManagerProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
    this.favTagManagerProvider = favTagManagerProvider;
  }

  @Override
  public WorldCupRepository get() {
    // A new repository is built on every call; no instance is kept in this factory, so any sharing
    // has to come from how the binding itself is set up.
    return newInstance(contextProvider.get(), gsonProvider.get(), favTagManagerProvider.get());
  }

  public static WorldCupRepository_Factory create(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider, Provider<FavoriteTagsManager> favTagManagerProvider) {
    return new WorldCupRepository_Factory(contextProvider, gsonProvider, favTagManagerProvider);
  }

  public static WorldCupRepository newInstance(Context context, Gson gson,
      FavoriteTagsManager favTagManager) {
    return new WorldCupRepository(context, gson, favTagManager);
  }
}
