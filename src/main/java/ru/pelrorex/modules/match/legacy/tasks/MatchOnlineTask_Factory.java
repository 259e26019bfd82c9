/*
 * A Dagger Factory that creates a fresh MatchOnlineTask on every get call, taking its MatchApi and
 * MatchOnlineBuilder from the two providers it holds.
 */
package ru.pelrorex.modules.match.legacy.tasks;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.match.legacy.api.services.MatchApi;
import ru.pelrorex.modules.match.legacy.ui.builders.MatchOnlineBuilder;

public final class MatchOnlineTask_Factory implements Factory<MatchOnlineTask> {
  private final Provider<MatchApi> apiProvider;
  private final Provider<MatchOnlineBuilder> builderProvider;

  public MatchOnlineTask_Factory(Provider<MatchApi> apiProvider,
      Provider<MatchOnlineBuilder> builderProvider) {
    this.apiProvider = apiProvider;
    this.builderProvider = builderProvider;
  }

  @Override
  public MatchOnlineTask get() {
    // Both providers are queried on every call, so whether tasks share an api or builder depends
    // on how those providers are scoped.
    return new MatchOnlineTask(apiProvider.get(), builderProvider.get());
  }

  /**
   * Builds the same factory as the constructor.
   */
  public static MatchOnlineTask_Factory create(Provider<MatchApi> apiProvider,
      Provider<MatchOnlineBuilder> builderProvider) {
    return new MatchOnlineTask_Factory(apiProvider, builderProvider);
  }
}
