/*
 * Dagger factory for MatchArrangementTask. get takes a MatchApi from its provider, constructs the
 * task with it and applies the members injector before returning. Each call therefore yields a new
 * instance. create builds the factory from the same two dependencies.
 */
package ru.pelrorex.task.match;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.api.MatchApi;

public final class MatchArrangementTask_Factory implements Factory<MatchArrangementTask> {
  private final MembersInjector<MatchArrangementTask> membersInjector;
  private final Provider<MatchApi> apiProvider;

  public MatchArrangementTask_Factory(
      MembersInjector<MatchArrangementTask> membersInjector,
      Provider<MatchApi> apiProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public MatchArrangementTask get() {
    MatchArrangementTask instance =
        new MatchArrangementTask(apiProvider.get());
    // Must follow construction, because the injector works on an object that already exists.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<MatchArrangementTask> create(
      MembersInjector<MatchArrangementTask> membersInjector,
      Provider<MatchApi> apiProvider) {
    return new MatchArrangementTask_Factory(membersInjector, apiProvider);
  }
}
