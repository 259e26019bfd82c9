/*
 * Fills TournamentStatFragment's injected fields: the base injector runs first, then the task
 * provider, stats builder and image loader are set. The fragment receives the task provider itself
 * rather than one task, while the builder and loader are each fetched once per injection.
 */
package ru.pelrorex.ui.fragments.tournament;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.pelrorex.task.tournament.TournamentStatTask;
import ru.pelrorex.ui.builders.tournament.TournamentStatsBuilder;
import ru.pelrorex.ui.glide.ImageLoader;

public final class TournamentStatFragment_MembersInjector
    implements MembersInjector<TournamentStatFragment> {
  private final MembersInjector<TournamentFragmentBase> supertypeInjector;
  /**
   * Kept as a provider because the fragment's field is itself a Provider.
   */
  private final Provider<TournamentStatTask> statTasksProvider;
  private final Provider<TournamentStatsBuilder> statBuilderProvider;
  private final Provider<ImageLoader> imageLoaderProvider;

  public TournamentStatFragment_MembersInjector(
      MembersInjector<TournamentFragmentBase> supertypeInjector,
      Provider<TournamentStatTask> statTasksProvider,
      Provider<TournamentStatsBuilder> statBuilderProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    // Checked only with assertions enabled; otherwise a null provider fails later in
    // injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert statTasksProvider != null;
    this.statTasksProvider = statTasksProvider;
    assert statBuilderProvider != null;
    this.statBuilderProvider = statBuilderProvider;
    assert imageLoaderProvider != null;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public void injectMembers(TournamentStatFragment instance) {
    // Injecting into null is rejected up front with an explicit message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The provider is handed over unchanged so the fragment can call get() for each new stat
    // request.
    instance.statTasks = statTasksProvider;
    instance.statBuilder = statBuilderProvider.get();
    instance.imageLoader = imageLoaderProvider.get();
  }

  /**
   * Builds the injector from the supertype injector and the three providers.
   */
  public static MembersInjector<TournamentStatFragment> create(
      MembersInjector<TournamentFragmentBase> supertypeInjector,
      Provider<TournamentStatTask> statTasksProvider,
      Provider<TournamentStatsBuilder> statBuilderProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    return new TournamentStatFragment_MembersInjector(
        supertypeInjector, statTasksProvider, statBuilderProvider, imageLoaderProvider);
  }
}
