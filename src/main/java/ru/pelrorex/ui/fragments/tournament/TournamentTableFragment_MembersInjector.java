/*
 * Dagger members injector that fills the injected fields of TournamentTableFragment. The
 * base-class injector runs first, then this class's own fields are set. The two task providers are
 * stored as they are, so the fragment asks them for a task on each request. The ImageLoader is
 * resolved once, at injection time. The constructor asserts only run when JVM assertions are
 * enabled.
 */
package ru.pelrorex.ui.fragments.tournament;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.pelrorex.task.tournament.BuildTableTask;
import ru.pelrorex.task.tournament.LoadTableTask;
import ru.pelrorex.ui.glide.ImageLoader;

public final class TournamentTableFragment_MembersInjector implements MembersInjector<TournamentTableFragment> {
  private final MembersInjector<TournamentFragmentBase> supertypeInjector;
  private final Provider<LoadTableTask> loadTableTasksProvider;
  private final Provider<BuildTableTask> buildTableTasksProvider;
  private final Provider<ImageLoader> imageLoaderProvider;

  public TournamentTableFragment_MembersInjector(
      MembersInjector<TournamentFragmentBase> supertypeInjector,
      Provider<LoadTableTask> loadTableTasksProvider,
      Provider<BuildTableTask> buildTableTasksProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert loadTableTasksProvider != null;
    this.loadTableTasksProvider = loadTableTasksProvider;
    assert buildTableTasksProvider != null;
    this.buildTableTasksProvider = buildTableTasksProvider;
    assert imageLoaderProvider != null;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public void injectMembers(TournamentTableFragment instance) {
    // A null target fails at once, before any injection runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields declared in TournamentFragmentBase are filled before the subclass fields.
    supertypeInjector.injectMembers(instance);
    // The Provider itself is assigned, not an instance, so each get() in the fragment follows the
    // provider's scoping.
    instance.loadTableTasks = loadTableTasksProvider;
    instance.buildTableTasks = buildTableTasksProvider;
    // Unlike the task fields, this one receives a resolved instance.
    instance.imageLoader = imageLoaderProvider.get();
  }

  public static MembersInjector<TournamentTableFragment> create(
      MembersInjector<TournamentFragmentBase> supertypeInjector,
      Provider<LoadTableTask> loadTableTasksProvider,
      Provider<BuildTableTask> buildTableTasksProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    return new TournamentTableFragment_MembersInjector(
        supertypeInjector, loadTableTasksProvider, buildTableTasksProvider, imageLoaderProvider);
  }
}
