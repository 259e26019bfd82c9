/*
 * Dagger factory for MatchOnlineTask. get takes a MatchApi and a MatchOnlineBuilder from their
 * providers and constructs a fresh task with them. It then applies the members injector before
 * returning the task. create is the static way to build the factory from the injector and both
 * providers.
 */
package ru.pelrorex.task.match;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.api.MatchApi;
import ru.pelrorex.ui.builders.MatchOnlineBuilder;

public final class MatchOnlineTask_Factory implements Factory<MatchOnlineTask> {
  private final MembersInjector<MatchOnlineTask> membersInjector;
  private final Provider<MatchApi> apiProvider;
  private final Provider<MatchOnlineBuilder> builderProvider;

  public MatchOnlineTask_Factory(
      MembersInjector<MatchOnlineTask> membersInjector,
      Provider<MatchApi> apiProvider,
      Provider<MatchOnlineBuilder> builderProvider) {
    // These checks run only when the JVM has assertions enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert builderProvider != null;
    this.builderProvider = builderProvider;
  }

  @Override
  public MatchOnlineTask get() {
    MatchOnlineTask instance =
        new MatchOnlineTask(apiProvider.get(), builderProvider.get());
    // Must come after construction, because injection works on the finished object.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<MatchOnlineTask> create(
      MembersInjector<MatchOnlineTask> membersInjector,
      Provider<MatchApi> apiProvider,
      Provider<MatchOnlineBuilder> builderProvider) {
    return new MatchOnlineTask_Factory(membersInjector, apiProvider, builderProvider);
  }
}
