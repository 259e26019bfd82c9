/*
 * Creates BuildTableTask objects for dependency injection: get obtains a TournamentTableBuilder
 * from its provider, constructs the task with it, and applies member injection before returning
 * it. The null asserts take effect only when assertions are enabled.
 */
package ru.pelrorex.task.tournament;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.ui.builders.TournamentTableBuilder;

public final class BuildTableTask_Factory implements Factory<BuildTableTask> {
  private final MembersInjector<BuildTableTask> membersInjector;
  private final Provider<TournamentTableBuilder> builderProvider;

  public BuildTableTask_Factory(MembersInjector<BuildTableTask> membersInjector,
      Provider<TournamentTableBuilder> builderProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert builderProvider != null;
    this.builderProvider = builderProvider;
  }

  @Override
  public BuildTableTask get() {
    BuildTableTask instance = new BuildTableTask(builderProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static shortcut equivalent to the constructor.
   */
  public static Factory<BuildTableTask> create(MembersInjector<BuildTableTask> membersInjector,
      Provider<TournamentTableBuilder> builderProvider) {
    return new BuildTableTask_Factory(membersInjector, builderProvider);
  }
}
