/*
 * Dagger member injector that fills the two injected fields of TeamLineUpFragment. The task
 * provider itself is stored, so the fragment can get a task for each request, while the image
 * loader is taken from its provider once, at injection. The static methods set each field on its
 * own.
 */
package ru.pelrorex.modules.match.legacy.ui.fragments.team;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.pelrorex.modules.core.ui.util.ImageLoader;
import ru.pelrorex.modules.match.legacy.tasks.team.TeamLineUpFragmentTask;

public final class TeamLineUpFragment_MembersInjector implements MembersInjector<TeamLineUpFragment> {

    private final Provider<TeamLineUpFragmentTask> tasksProvider;
    private final Provider<ImageLoader> imageLoaderProvider;

    public TeamLineUpFragment_MembersInjector(Provider<TeamLineUpFragmentTask> tasksProvider,
                                              Provider<ImageLoader> imageLoaderProvider) {
        this.tasksProvider = tasksProvider;
        this.imageLoaderProvider = imageLoaderProvider;
    }

    @Override
    public void injectMembers(TeamLineUpFragment instance) {
        // The provider is kept rather than one task, since executeRequest calls get for each
        // request.
        instance.tasks = tasksProvider;
        // Resolved once here; later calls reuse this same loader.
        instance.imageLoader = imageLoaderProvider.get();
    }

    public static void injectTasks(TeamLineUpFragment instance, Provider<TeamLineUpFragmentTask> tasks) {
        instance.tasks = tasks;
    }

    public static void injectImageLoader(TeamLineUpFragment instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }

}
