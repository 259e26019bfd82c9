/*
 * Feeds MatchTeamsStatTask to Dagger: the factory wraps a MatchRepository provider and turns each
 * get() into a constructor call with the resolved repository.
 */
package ru.pelrorex.modules.match.legacy.tasks.match;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.match.repository.MatchRepository;

public final class MatchTeamsStatTask_Factory implements Factory<MatchTeamsStatTask> {
  private final Provider<MatchRepository> repositoryProvider;

  public MatchTeamsStatTask_Factory(Provider<MatchRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public MatchTeamsStatTask get() {
    return newInstance(repositoryProvider.get());
  }

  public static MatchTeamsStatTask_Factory create(Provider<MatchRepository> repositoryProvider) {
    return new MatchTeamsStatTask_Factory(repositoryProvider);
  }

  /**
   * Static entry point for building the task from a repository already in hand, bypassing the
   * provider.
   */
  public static MatchTeamsStatTask newInstance(MatchRepository repository) {
    return new MatchTeamsStatTask(repository);
  }
}
