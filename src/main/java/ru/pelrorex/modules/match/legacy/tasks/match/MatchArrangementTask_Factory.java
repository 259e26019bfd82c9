/*
 * Creates MatchArrangementTask objects for Dagger: get() pulls a MatchRepository from the held
 * provider and forwards it to newInstance, which calls the task constructor.
 */
package ru.pelrorex.modules.match.legacy.tasks.match;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.match.repository.MatchRepository;

public final class MatchArrangementTask_Factory implements Factory<MatchArrangementTask> {
  private final Provider<MatchRepository> repositoryProvider;

  public MatchArrangementTask_Factory(Provider<MatchRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public MatchArrangementTask get() {
    // A new task is built per call, and the repository it receives is whatever the provider
    // returns at that moment.
    return newInstance(repositoryProvider.get());
  }

  public static MatchArrangementTask_Factory create(Provider<MatchRepository> repositoryProvider) {
    return new MatchArrangementTask_Factory(repositoryProvider);
  }

  public static MatchArrangementTask newInstance(MatchRepository repository) {
    return new MatchArrangementTask(repository);
  }
}
