/*
 * Creates TournamentTableTask instances. get takes one TournamentApi and one
 * TournamentTableBuilder from their providers, passes them to the constructor in that order, and
 * runs the members injector on the new task before returning it. create is a static wrapper around
 * the constructor.
 */
package ru.pelrorex.task.tournament;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.api.TournamentApi;
import ru.pelrorex.ui.builders.TournamentTableBuilder;

public final class TournamentTableTask_Factory implements Factory<TournamentTableTask> {
  private final MembersInjector<TournamentTableTask> membersInjector;
  private final Provider<TournamentApi> apiProvider;
  private final Provider<TournamentTableBuilder> builderProvider;

  public TournamentTableTask_Factory(MembersInjector<TournamentTableTask> membersInjector,
      Provider<TournamentApi> apiProvider, Provider<TournamentTableBuilder> builderProvider) {
    // Each assert is checked only when assertions are enabled, so a null provider may otherwise be
    // stored.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert builderProvider != null;
    this.builderProvider = builderProvider;
  }

  @Override
  public TournamentTableTask get() {
    // The API and builder are requested from the providers on every call, so each task gets
    // whatever those providers hand out at that moment.
    TournamentTableTask instance =
        new TournamentTableTask(apiProvider.get(), builderProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<TournamentTableTask> create(
      MembersInjector<TournamentTableTask> membersInjector,
      Provider<TournamentApi> apiProvider,
      Provider<TournamentTableBuilder> builderProvider) {
    return new TournamentTableTask_Factory(membersInjector, apiProvider, builderProvider);
  }
}
