/*
 * Fills the three injected fields of a TournamentStatFragment. The image loader and stats builder
 * are resolved with get() when injectMembers runs, but the task provider itself is stored, so the
 * fragment can ask it for a TournamentStatTask on each request. The static setters write the
 * fragment's protected fields directly and can also be called one at a time.
 */
package ru.pelrorex.modules.match.legacy.ui.fragments.tournament;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.pelrorex.modules.core.ui.util.ImageLoader;
import ru.pelrorex.modules.match.legacy.tasks.tournament.TournamentStatTask;
import ru.pelrorex.modules.match.legacy.ui.builders.tournament.LegacyTournamentStatsBuilder;

public final class TournamentStatFragment_MembersInjector implements MembersInjector<TournamentStatFragment> {
  private final Provider<TournamentStatTask> statTasksProvider;

  private final Provider<LegacyTournamentStatsBuilder> statBuilderProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  public TournamentStatFragment_MembersInjector(Provider<TournamentStatTask> statTasksProvider,
      Provider<LegacyTournamentStatsBuilder> statBuilderProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    this.statTasksProvider = statTasksProvider;
    this.statBuilderProvider = statBuilderProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public void injectMembers(TournamentStatFragment instance) {
    // No get() here: the fragment's statTasks field holds a Provider, so the provider is passed as
    // it is.
    injectStatTasks(instance, statTasksProvider);
    injectStatBuilder(instance, statBuilderProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  /**
   * Takes a Provider rather than a task, matching the fragment field that executeRequest calls
   * get() on for each load.
   */
  public static void injectStatTasks(TournamentStatFragment instance,
      Provider<TournamentStatTask> statTasks) {
    instance.statTasks = statTasks;
  }

  public static void injectStatBuilder(TournamentStatFragment instance,
      LegacyTournamentStatsBuilder statBuilder) {
    instance.statBuilder = statBuilder;
  }

  public static void injectImageLoader(TournamentStatFragment instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
