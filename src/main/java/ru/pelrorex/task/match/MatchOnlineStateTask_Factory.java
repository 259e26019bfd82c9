/*
 * Dagger factory for MatchOnlineStateTask. get asks the MatchApi and MatchOnlineStateBuilder
 * providers for instances and constructs a new task from them. The members injector then finishes
 * the task before it is returned. create builds the factory from the injector and the two
 * providers.
 */
package ru.pelrorex.task.match;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.api.MatchApi;
import ru.pelrorex.ui.builders.MatchOnlineStateBuilder;

public final class MatchOnlineStateTask_Factory implements Factory<MatchOnlineStateTask> {
  private final MembersInjector<MatchOnlineStateTask> membersInjector;
  private final Provider<MatchApi> apiProvider;
  private final Provider<MatchOnlineStateBuilder> builderProvider;

  public MatchOnlineStateTask_Factory(
      MembersInjector<MatchOnlineStateTask> membersInjector,
      Provider<MatchApi> apiProvider,
      Provider<MatchOnlineStateBuilder> builderProvider) {
    // Enforced only when assertions are enabled at runtime.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert builderProvider != null;
    this.builderProvider = builderProvider;
  }

  @Override
  public MatchOnlineStateTask get() {
    MatchOnlineStateTask instance =
        new MatchOnlineStateTask(apiProvider.get(), builderProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<MatchOnlineStateTask> create(
      MembersInjector<MatchOnlineStateTask> membersInjector,
      Provider<MatchApi> apiProvider,
      Provider<MatchOnlineStateBuilder> builderProvider) {
    return new MatchOnlineStateTask_Factory(membersInjector, apiProvider, builderProvider);
  }
}
