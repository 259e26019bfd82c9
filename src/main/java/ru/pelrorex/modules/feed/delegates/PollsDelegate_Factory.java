/*
 * Builds PollsDelegate instances through Dagger's Factory interface, holding providers for the
 * polls repository and the poll items builder and resolving both on every get(). create() produces
 * a factory from providers, and newInstance() constructs the delegate from concrete dependencies.
 */
package ru.pelrorex.modules.feed.delegates;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.feed.repositories.PollsRepository;
import ru.pelrorex.modules.feed.ui.builders.PollItemsBuilder;

public final class PollsDelegate_Factory implements Factory<PollsDelegate> {
  private final Provider<PollsRepository> pollsRepositoryProvider;

  private final Provider<PollItemsBuilder> pollItemsBuilderProvider;

  public PollsDelegate_Factory(Provider<PollsRepository> pollsRepositoryProvider,
      Provider<PollItemsBuilder> pollItemsBuilderProvider) {
    this.pollsRepositoryProvider = pollsRepositoryProvider;
    this.pollItemsBuilderProvider = pollItemsBuilderProvider;
  }

  /**
   * Nothing is cached here: every call resolves both providers and returns a fresh delegate.
   */
  @Override
  public PollsDelegate get() {
    return newInstance(pollsRepositoryProvider.get(), pollItemsBuilderProvider.get());
  }

  public static PollsDelegate_Factory create(Provider<PollsRepository> pollsRepositoryProvider,
      Provider<PollItemsBuilder> pollItemsBuilderProvider) {
    return new PollsDelegate_Factory(pollsRepositoryProvider, pollItemsBuilderProvider);
  }

  public static PollsDelegate newInstance(PollsRepository pollsRepository,
      PollItemsBuilder pollItemsBuilder) {
    return new PollsDelegate(pollsRepository, pollItemsBuilder);
  }
}
