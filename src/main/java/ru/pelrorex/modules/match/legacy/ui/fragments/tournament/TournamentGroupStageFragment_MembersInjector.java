/*
 * Dagger members injector that fills three fields of TournamentGroupStageFragment. The two task
 * fields receive the Provider objects themselves, so the fragment decides when to call get() on
 * them. The image loader field receives one instance that is resolved when injection runs.
 * injectMembers only delegates to the static inject methods, which other code can also call one
 * field at a time.
 */
package ru.pelrorex.modules.match.legacy.ui.fragments.tournament;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.pelrorex.modules.core.ui.util.ImageLoader;
import ru.pelrorex.modules.match.legacy.tasks.tournament.BuildTableTask;
import ru.pelrorex.modules.match.legacy.tasks.tournament.LoadTableTask;

/**
 * The providers are kept as given, and injectMembers reads all three on every call.
 */
public final class TournamentGroupStageFragment_MembersInjector implements MembersInjector<TournamentGroupStageFragment> {
  private final Provider<LoadTableTask> loadTableTasksProvider;

  private final Provider<BuildTableTask> buildTableTasksProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  public TournamentGroupStageFragment_MembersInjector(
      Provider<LoadTableTask> loadTableTasksProvider,
      Provider<BuildTableTask> buildTableTasksProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    this.loadTableTasksProvider = loadTableTasksProvider;
    this.buildTableTasksProvider = buildTableTasksProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<TournamentGroupStageFragment> create(
      Provider<LoadTableTask> loadTableTasksProvider,
      Provider<BuildTableTask> buildTableTasksProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    return new TournamentGroupStageFragment_MembersInjector(loadTableTasksProvider, buildTableTasksProvider, imageLoaderProvider);
  }

  @Override
  public void injectMembers(TournamentGroupStageFragment instance) {
    // The provider itself is stored rather than a resolved task, so injection creates no task
    // here.
    injectLoadTableTasks(instance, loadTableTasksProvider);
    injectBuildTableTasks(instance, buildTableTasksProvider);
    // get() runs once for each injectMembers call, and the fragment keeps that one loader.
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  public static void injectLoadTableTasks(TournamentGroupStageFragment instance,
      Provider<LoadTableTask> loadTableTasksProvider) {
    instance.loadTableTasks = loadTableTasksProvider;
  }

  public static void injectBuildTableTasks(TournamentGroupStageFragment instance,
      Provider<BuildTableTask> buildTableTasksProvider) {
    instance.buildTableTasks = buildTableTasksProvider;
  }

  public static void injectImageLoader(TournamentGroupStageFragment instance,
      ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
