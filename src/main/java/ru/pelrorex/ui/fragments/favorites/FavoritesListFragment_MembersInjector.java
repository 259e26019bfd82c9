/*
 * Fills the injectable fields of a FavoritesListFragment for Dagger. The parent-class injector
 * runs first, then three fields get objects taken from their providers at injection time. The two
 * task fields get the providers themselves, so the fragment can call get whenever it needs a task.
 * The static create method only forwards its arguments to the constructor.
 */
package ru.pelrorex.ui.fragments.favorites;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.pelrorex.domain.manager.AsyncFavManager;
import ru.pelrorex.domain.manager.FavoritesManager;
import ru.pelrorex.task.fav.LoadFavoritesTask;
import ru.pelrorex.task.fav.UpdateFavoriteTeamImageTask;
import ru.pelrorex.ui.fragments.base.EventSupportFragment;
import ru.pelrorex.ui.glide.ImageLoader;

public final class FavoritesListFragment_MembersInjector implements MembersInjector<FavoritesListFragment> {
  private final MembersInjector<EventSupportFragment> supertypeInjector;
  private final Provider<ImageLoader> imageLoaderProvider;
  private final Provider<FavoritesManager> favManagerProvider;
  private final Provider<AsyncFavManager> asyncFavManagerProvider;
  private final Provider<LoadFavoritesTask> loadFavoritesTasksProvider;
  private final Provider<UpdateFavoriteTeamImageTask> updateTeamImageTasksProvider;

  public FavoritesListFragment_MembersInjector(MembersInjector<EventSupportFragment> supertypeInjector, Provider<ImageLoader> imageLoaderProvider, Provider<FavoritesManager> favManagerProvider, Provider<AsyncFavManager> asyncFavManagerProvider, Provider<LoadFavoritesTask> loadFavoritesTasksProvider, Provider<UpdateFavoriteTeamImageTask> updateTeamImageTasksProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails later, inside injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert imageLoaderProvider != null;
    this.imageLoaderProvider = imageLoaderProvider;
    assert favManagerProvider != null;
    this.favManagerProvider = favManagerProvider;
    assert asyncFavManagerProvider != null;
    this.asyncFavManagerProvider = asyncFavManagerProvider;
    assert loadFavoritesTasksProvider != null;
    this.loadFavoritesTasksProvider = loadFavoritesTasksProvider;
    assert updateTeamImageTasksProvider != null;
    this.updateTeamImageTasksProvider = updateTeamImageTasksProvider;
  }

  @Override
  public void injectMembers(FavoritesListFragment instance) {
    // A null fragment fails here with a clear message before any provider or the parent injector
    // is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The EventSupportFragment fields are set before this class's own fields, so the parent's
    // dependencies are in place first.
    supertypeInjector.injectMembers(instance);
    instance.imageLoader = imageLoaderProvider.get();
    instance.favManager = favManagerProvider.get();
    instance.asyncFavManager = asyncFavManagerProvider.get();
    // The Provider is stored rather than a task, so each get call made by the fragment yields a
    // task object from the graph instead of one fixed at injection.
    instance.loadFavoritesTasks = loadFavoritesTasksProvider;
    instance.updateTeamImageTasks = updateTeamImageTasksProvider;
  }

  public static MembersInjector<FavoritesListFragment> create(MembersInjector<EventSupportFragment> supertypeInjector, Provider<ImageLoader> imageLoaderProvider, Provider<FavoritesManager> favManagerProvider, Provider<AsyncFavManager> asyncFavManagerProvider, Provider<LoadFavoritesTask> loadFavoritesTasksProvider, Provider<UpdateFavoriteTeamImageTask> updateTeamImageTasksProvider) {  
      return new FavoritesListFragment_MembersInjector(supertypeInjector, imageLoaderProvider, favManagerProvider, asyncFavManagerProvider, loadFavoritesTasksProvider, updateTeamImageTasksProvider);
  }
}
