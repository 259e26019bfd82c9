/*
 * Creates BuildTableTask objects for Dagger. get asks the provider for a TournamentTableBuilder,
 * constructs the task with it, and applies the members injector before returning the task.
 */
package ru.pelrorex.modules.match.tasks.tournament;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ru.pelrorex.modules.match.ui.builders.TournamentTableBuilder;

public final class BuildTableTask_Factory implements Factory<BuildTableTask> {

  private final MembersInjector<BuildTableTask> buildTableTaskMembersInjector;

  private final Provider<TournamentTableBuilder> builderProvider;

  public BuildTableTask_Factory(
      MembersInjector<BuildTableTask> buildTableTaskMembersInjector,
      Provider<TournamentTableBuilder> builderProvider) {
    // The asserts reject null arguments only when assertions are enabled at runtime.
    assert buildTableTaskMembersInjector != null;
    this.buildTableTaskMembersInjector = buildTableTaskMembersInjector;
    assert builderProvider != null;
    this.builderProvider = builderProvider;
  }

  @Override
  public BuildTableTask get() {
    // The provider is queried on every call, so each task gets whatever builder the provider
    // supplies at that moment.
    return MembersInjectors.injectMembers(
        buildTableTaskMembersInjector, new BuildTableTask(builderProvider.get()));
  }

  /**
   * Static entry point that only wraps both arguments in a new factory.
   */
  public static Factory<BuildTableTask> create(
      MembersInjector<BuildTableTask> buildTableTaskMembersInjector,
      Provider<TournamentTableBuilder> builderProvider) {
    return new BuildTableTask_Factory(buildTableTaskMembersInjector, builderProvider);
  }
}
