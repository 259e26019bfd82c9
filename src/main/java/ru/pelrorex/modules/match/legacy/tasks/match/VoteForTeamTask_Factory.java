/*
 * Provides VoteForTeamTask objects to Dagger; get() resolves the MatchApi provider and hands the
 * value to newInstance, which invokes the task constructor.
 */
package ru.pelrorex.modules.match.legacy.tasks.match;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.match.api.MatchApi;

public final class VoteForTeamTask_Factory implements Factory<VoteForTeamTask> {
  private final Provider<MatchApi> apiProvider;

  /**
   * A null provider is accepted here and only fails with a NullPointerException when get() runs.
   */
  public VoteForTeamTask_Factory(Provider<MatchApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public VoteForTeamTask get() {
    return newInstance(apiProvider.get());
  }

  public static VoteForTeamTask_Factory create(Provider<MatchApi> apiProvider) {
    return new VoteForTeamTask_Factory(apiProvider);
  }

  public static VoteForTeamTask newInstance(MatchApi api) {
    return new VoteForTeamTask(api);
  }
}
