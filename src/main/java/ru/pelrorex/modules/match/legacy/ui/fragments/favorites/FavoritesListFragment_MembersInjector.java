/*
 * Implements Dagger's MembersInjector for the favorites fragment, holding one provider per
 * injected field and assigning all five in injectMembers. Three fields receive a single instance,
 * taken from their provider when injection runs. The two task fields receive the providers
 * themselves, so the fragment can take a task for each request.
 */
package ru.pelrorex.modules.match.legacy.ui.fragments.favorites;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.pelrorex.modules.core.favorites.FavoritesManager;
import ru.pelrorex.modules.core.tasks.favorite.LoadFavoritesTask;
import ru.pelrorex.modules.core.ui.util.ImageLoader;
import ru.pelrorex.modules.core.util.FavoritesTaskManager;
import ru.pelrorex.modules.match.legacy.tasks.fav.UpdateFavoriteTeamImageTask;

public final class FavoritesListFragment_MembersInjector implements MembersInjector<FavoritesListFragment> {
    private final Provider<ImageLoader> imageLoaderProvider;

    private final Provider<FavoritesManager> favManagerProvider;

    private final Provider<FavoritesTaskManager> favoritesTaskManagerProvider;

    private final Provider<LoadFavoritesTask> loadFavoritesTasksProvider;

    private final Provider<UpdateFavoriteTeamImageTask> updateTeamImageTasksProvider;

    /**
     * Holds the providers and does not call them. Nothing is created until injectMembers runs.
     */
    public FavoritesListFragment_MembersInjector(Provider<ImageLoader> imageLoaderProvider,
            Provider<FavoritesManager> favManagerProvider,
            Provider<FavoritesTaskManager> favoritesTaskManagerProvider,
            Provider<LoadFavoritesTask> loadFavoritesTasksProvider,
            Provider<UpdateFavoriteTeamImageTask> updateTeamImageTasksProvider) {
        this.imageLoaderProvider = imageLoaderProvider;
        this.favManagerProvider = favManagerProvider;
        this.favoritesTaskManagerProvider = favoritesTaskManagerProvider;
        this.loadFavoritesTasksProvider = loadFavoritesTasksProvider;
        this.updateTeamImageTasksProvider = updateTeamImageTasksProvider;
    }

    /**
     * Each call takes fresh get() results for the manager and loader fields. The task fields are
     * set to the stored providers, so each later get() in the fragment can yield another task.
     */
    @Override
    public void injectMembers(FavoritesListFragment instance) {
        injectImageLoader(instance, imageLoaderProvider.get());
        injectFavManager(instance, favManagerProvider.get());
        injectFavoritesTaskManager(instance, favoritesTaskManagerProvider.get());
        injectLoadFavoritesTasks(instance, loadFavoritesTasksProvider);
        injectUpdateTeamImageTasks(instance, updateTeamImageTasksProvider);
    }

    /**
     * The static setters write straight into the fragment's package-visible fields, so they can
     * also be used one at a time, without an injector instance.
     */
    public static void injectImageLoader(FavoritesListFragment instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }

    public static void injectFavManager(FavoritesListFragment instance, FavoritesManager favManager) {
        instance.favManager = favManager;
    }

    public static void injectFavoritesTaskManager(FavoritesListFragment instance, FavoritesTaskManager favoritesTaskManager) {
        instance.favoritesTaskManager = favoritesTaskManager;
    }

    /**
     * Takes a Provider rather than a task, matching the fragment field that asks for a new task on
     * each load.
     */
    public static void injectLoadFavoritesTasks(FavoritesListFragment instance, Provider<LoadFavoritesTask> loadFavoritesTasks) {
        instance.loadFavoritesTasks = loadFavoritesTasks;
    }

    public static void injectUpdateTeamImageTasks(FavoritesListFragment instance, Provider<UpdateFavoriteTeamImageTask> updateTeamImageTasks) {
        instance.updateTeamImageTasks = updateTeamImageTasks;
    }
}
