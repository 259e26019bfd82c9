package ru.pelrorex.task.match;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.api.MatchApi;

/**
 * Dagger factory for MatchTeamsStatTask. get takes a MatchApi from its provider, constructs a new
 * task and applies the members injector before returning it. create builds the factory from the
 * injector and the provider.
 */
public final class MatchTeamsStatTask_Factory implements Factory<MatchTeamsStatTask> {
  private final MembersInjector<MatchTeamsStatTask> membersInjector;
  private final Provider<MatchApi> apiProvider;

  public MatchTeamsStatTask_Factory(
      MembersInjector<MatchTeamsStatTask> membersInjector,
      Provider<MatchApi> apiProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public MatchTeamsStatTask get() {
    MatchTeamsStatTask instance =
        new MatchTeamsStatTask(apiProvider.get());
    // Runs after the constructor, so injected members are not set while the constructor executes.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<MatchTeamsStatTask> create(
      MembersInjector<MatchTeamsStatTask> membersInjector,
      Provider<MatchApi> apiProvider) {
    return new MatchTeamsStatTask_Factory(membersInjector, apiProvider);
  }
}
