/*
 * Creates MvpVoteTask objects for Dagger by resolving a MatchApi from its provider on each get()
 * and constructing the task through newInstance.
 */
package ru.pelrorex.modules.match.legacy.tasks.mvp;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.match.api.MatchApi;

public final class MvpVoteTask_Factory implements Factory<MvpVoteTask> {
  private final Provider<MatchApi> apiProvider;

  public MvpVoteTask_Factory(Provider<MatchApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public MvpVoteTask get() {
    return newInstance(apiProvider.get());
  }

  /**
   * Static shorthand for the constructor; the provider is stored as given and not resolved.
   */
  public static MvpVoteTask_Factory create(Provider<MatchApi> apiProvider) {
    return new MvpVoteTask_Factory(apiProvider);
  }

  public static MvpVoteTask newInstance(MatchApi api) {
    return new MvpVoteTask(api);
  }
}
