/*
 * Produces MatchOnlineStateTask for Dagger by combining a MatchRepository and a
 * MatchOnlineStateBuilder. Both come from stored providers that are queried only inside get(),
 * which then delegates construction to newInstance.
 */
package ru.pelrorex.modules.match.legacy.tasks.match;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.match.legacy.ui.builders.MatchOnlineStateBuilder;
import ru.pelrorex.modules.match.repository.MatchRepository;

public final class MatchOnlineStateTask_Factory implements Factory<MatchOnlineStateTask> {
  private final Provider<MatchRepository> repositoryProvider;

  private final Provider<MatchOnlineStateBuilder> builderProvider;

  public MatchOnlineStateTask_Factory(Provider<MatchRepository> repositoryProvider,
      Provider<MatchOnlineStateBuilder> builderProvider) {
    this.repositoryProvider = repositoryProvider;
    this.builderProvider = builderProvider;
  }

  @Override
  public MatchOnlineStateTask get() {
    // The repository provider is called before the builder provider, since arguments are evaluated
    // left to right; an exception from the first skips the second.
    return newInstance(repositoryProvider.get(), builderProvider.get());
  }

  public static MatchOnlineStateTask_Factory create(Provider<MatchRepository> repositoryProvider,
      Provider<MatchOnlineStateBuilder> builderProvider) {
    return new MatchOnlineStateTask_Factory(repositoryProvider, builderProvider);
  }

  public static MatchOnlineStateTask newInstance(MatchRepository repository,
      MatchOnlineStateBuilder builder) {
    return new MatchOnlineStateTask(repository, builder);
  }
}
