/*
 * Creates MatchSnippetDelegate instances under Dagger's Factory contract: the two providers are
 * stored at construction and both are asked for a value each time get() runs. create() wraps
 * providers in a new factory, while newInstance() builds a delegate directly from dependencies
 * that are already resolved and is what get() ends in.
 */
package ru.pelrorex.modules.feed.delegates;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.feed.repositories.MatchSnippetRepository;
import ru.pelrorex.modules.feed.ui.builders.MatchSnippetBuilder;

public final class MatchSnippetDelegate_Factory implements Factory<MatchSnippetDelegate> {
  private final Provider<MatchSnippetRepository> matchSnippetRepositoryProvider;

  private final Provider<MatchSnippetBuilder> matchSnippetBuilderProvider;

  public MatchSnippetDelegate_Factory(
      Provider<MatchSnippetRepository> matchSnippetRepositoryProvider,
      Provider<MatchSnippetBuilder> matchSnippetBuilderProvider) {
    this.matchSnippetRepositoryProvider = matchSnippetRepositoryProvider;
    this.matchSnippetBuilderProvider = matchSnippetBuilderProvider;
  }

  /**
   * Each call returns a new MatchSnippetDelegate; the repository provider is queried before the
   * builder provider.
   */
  @Override
  public MatchSnippetDelegate get() {
    return newInstance(matchSnippetRepositoryProvider.get(), matchSnippetBuilderProvider.get());
  }

  public static MatchSnippetDelegate_Factory create(
      Provider<MatchSnippetRepository> matchSnippetRepositoryProvider,
      Provider<MatchSnippetBuilder> matchSnippetBuilderProvider) {
    return new MatchSnippetDelegate_Factory(matchSnippetRepositoryProvider, matchSnippetBuilderProvider);
  }

  public static MatchSnippetDelegate newInstance(MatchSnippetRepository matchSnippetRepository,
      MatchSnippetBuilder matchSnippetBuilder) {
    return new MatchSnippetDelegate(matchSnippetRepository, matchSnippetBuilder);
  }
}
