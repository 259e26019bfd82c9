/*
 * Fills the injectable fields of an AddFavoriteItemActivity. injectMembers first runs the
 * ToolbarActivity injector so the inherited fields are set, then assigns this class's own fields.
 * The two task fields receive the Provider objects themselves, so the activity obtains a task from
 * them whenever it needs one. The fav manager and image loader are resolved once, with get(), at
 * injection time. create is a static factory that simply wraps the constructor.
 */
package ru.pelrorex.ui.activities;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.pelrorex.domain.manager.AsyncFavManager;
import ru.pelrorex.task.common.PopularItemsTask;
import ru.pelrorex.task.common.SearchTagsTask;
import ru.pelrorex.ui.activities.base.ToolbarActivity;
import ru.pelrorex.ui.glide.ImageLoader;

public final class AddFavoriteItemActivity_MembersInjector
    implements MembersInjector<AddFavoriteItemActivity> {
  private final MembersInjector<ToolbarActivity> supertypeInjector;
  private final Provider<PopularItemsTask> popularItemsTasksProvider;
  private final Provider<SearchTagsTask> searchTagsTasksProvider;
  private final Provider<AsyncFavManager> favManagerProvider;
  private final Provider<ImageLoader> imageLoaderProvider;

  public AddFavoriteItemActivity_MembersInjector(
      MembersInjector<ToolbarActivity> supertypeInjector,
      Provider<PopularItemsTask> popularItemsTasksProvider,
      Provider<SearchTagsTask> searchTagsTasksProvider,
      Provider<AsyncFavManager> favManagerProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    // These asserts only run when the JVM has assertions enabled; otherwise a null argument is
    // stored as is.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert popularItemsTasksProvider != null;
    this.popularItemsTasksProvider = popularItemsTasksProvider;
    assert searchTagsTasksProvider != null;
    this.searchTagsTasksProvider = searchTagsTasksProvider;
    assert favManagerProvider != null;
    this.favManagerProvider = favManagerProvider;
    assert imageLoaderProvider != null;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public void injectMembers(AddFavoriteItemActivity instance) {
    // A null activity is rejected before any field, including the inherited ones, is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype injector goes first so ToolbarActivity's fields are in place before the
    // subclass fields are set.
    supertypeInjector.injectMembers(instance);
    // The provider itself is stored rather than one task, so the activity calls get() at the point
    // it runs a task.
    instance.popularItemsTasks = popularItemsTasksProvider;
    instance.searchTagsTasks = searchTagsTasksProvider;
    // Resolved once here; the activity keeps this one instance for its lifetime.
    instance.favManager = favManagerProvider.get();
    instance.imageLoader = imageLoaderProvider.get();
  }

  /**
   * Takes the same arguments as the constructor, in the same order, and returns the injector typed
   * as MembersInjector.
   */
  public static MembersInjector<AddFavoriteItemActivity> create(
      MembersInjector<ToolbarActivity> supertypeInjector,
      Provider<PopularItemsTask> popularItemsTasksProvider,
      Provider<SearchTagsTask> searchTagsTasksProvider,
      Provider<AsyncFavManager> favManagerProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    return new AddFavoriteItemActivity_MembersInjector(
        supertypeInjector,
        popularItemsTasksProvider,
        searchTagsTasksProvider,
        favManagerProvider,
        imageLoaderProvider);
  }
}
