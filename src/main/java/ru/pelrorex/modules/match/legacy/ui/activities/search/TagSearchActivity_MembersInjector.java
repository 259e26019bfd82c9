/*
 * Fills TagSearchActivity's injected fields from Dagger providers. injectMembers calls get() once
 * each for the image loader and the two favorites managers, but passes the SearchTask provider
 * itself, so the activity can ask it for a task on every search. Each static method writes one
 * field and can be used without an instance of this class.
 */
package ru.pelrorex.modules.match.legacy.ui.activities.search;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.pelrorex.modules.core.favorites.FavoritesManager;
import ru.pelrorex.modules.core.ui.util.ImageLoader;
import ru.pelrorex.modules.core.util.FavoritesTaskManager;
import ru.pelrorex.modules.match.legacy.tasks.search.SearchTask;

public final class TagSearchActivity_MembersInjector implements MembersInjector<TagSearchActivity> {
  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<FavoritesManager> favManagerProvider;

  private final Provider<FavoritesTaskManager> favoritesTaskManagerProvider;

  private final Provider<SearchTask> searchTaskProvider;

  /**
   * Only stores the providers; nothing is resolved until injectMembers runs.
   */
  public TagSearchActivity_MembersInjector(Provider<ImageLoader> imageLoaderProvider,
      Provider<FavoritesManager> favManagerProvider,
      Provider<FavoritesTaskManager> favoritesTaskManagerProvider,
      Provider<SearchTask> searchTaskProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
    this.favManagerProvider = favManagerProvider;
    this.favoritesTaskManagerProvider = favoritesTaskManagerProvider;
    this.searchTaskProvider = searchTaskProvider;
  }

  public static void injectImageLoader(TagSearchActivity instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectFavManager(TagSearchActivity instance, FavoritesManager favManager) {
    instance.favManager = favManager;
  }

  public static void injectFavoritesTaskManager(TagSearchActivity instance,
      FavoritesTaskManager favoritesTaskManager) {
    instance.favoritesTaskManager = favoritesTaskManager;
  }

  /**
   * Stores the Provider itself, matching the activity's Provider<SearchTask> field.
   */
  public static void injectSearchTask(TagSearchActivity instance, Provider<SearchTask> searchTask) {
    instance.searchTask = searchTask;
  }

  @Override
  public void injectMembers(TagSearchActivity instance) {
    // Resolved values are assigned directly to the activity's fields, so these must be accessible
    // from this package.
    injectImageLoader(instance, imageLoaderProvider.get());
    injectFavManager(instance, favManagerProvider.get());
    injectFavoritesTaskManager(instance, favoritesTaskManagerProvider.get());
    // No get() here, unlike the calls above.
    injectSearchTask(instance, searchTaskProvider);
  }
}
