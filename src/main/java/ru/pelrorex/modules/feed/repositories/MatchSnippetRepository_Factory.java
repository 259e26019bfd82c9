/*
 * Dagger factory that builds a new MatchSnippetRepository on each get() from the API provider.
 * create wraps a provider, and newInstance builds directly from an API instance.
 */
package ru.pelrorex.modules.feed.repositories;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.feed.api.MatchSnippetApi;

public final class MatchSnippetRepository_Factory implements Factory<MatchSnippetRepository> {
  private final Provider<MatchSnippetApi> apiProvider;

  public MatchSnippetRepository_Factory(Provider<MatchSnippetApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public MatchSnippetRepository get() {
    // Each call reads the provider again, so whether the API instance is shared depends on how
    // that provider is scoped.
    return newInstance(apiProvider.get());
  }

  public static MatchSnippetRepository_Factory create(Provider<MatchSnippetApi> apiProvider) {
    return new MatchSnippetRepository_Factory(apiProvider);
  }

  public static MatchSnippetRepository newInstance(MatchSnippetApi api) {
    return new MatchSnippetRepository(api);
  }
}
