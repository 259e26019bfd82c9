/*
 * Supplies MatchRepository instances to Dagger from six providers. On each get(), the
 * MatchRetrofitSource, the MatchGraphQlSource and the EventMessageBuilder are wrapped with
 * DoubleCheck.lazy, so none of them is resolved until the repository first asks for it.
 * MatchOnlineBuilder, MatchBuilder and LanguageFeatures are resolved at once. The mix of Lazy
 * handles and plain objects goes to newInstance, which forwards it to the MatchRepository
 * constructor in the same parameter order.
 */
package ru.pelrorex.modules.match.repository;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.core.language.LanguageFeatures;
import ru.pelrorex.modules.match.api.source.MatchRetrofitSource;
import ru.pelrorex.modules.match.legacy.ui.builders.EventMessageBuilder;
import ru.pelrorex.modules.match.legacy.ui.builders.MatchBuilder;
import ru.pelrorex.modules.match.legacy.ui.builders.MatchOnlineBuilder;
import ru.pelrorex.modules.match.new_api.source.MatchGraphQlSource;

public final class MatchRepository_Factory implements Factory<MatchRepository> {
  /**
   * The two source providers and the event message builder provider are kept as providers, not
   * values, because get() wraps them lazily instead of calling them.
   */
  private final Provider<MatchRetrofitSource> retrofitSourceProvider;

  private final Provider<MatchGraphQlSource> graphQlSourceProvider;

  private final Provider<MatchOnlineBuilder> matchOnlineBuilderProvider;

  private final Provider<EventMessageBuilder> eventMessageBuilderProvider;

  private final Provider<MatchBuilder> matchBuilderProvider;

  private final Provider<LanguageFeatures> languageFeaturesProvider;

  public MatchRepository_Factory(Provider<MatchRetrofitSource> retrofitSourceProvider,
      Provider<MatchGraphQlSource> graphQlSourceProvider,
      Provider<MatchOnlineBuilder> matchOnlineBuilderProvider,
      Provider<EventMessageBuilder> eventMessageBuilderProvider,
      Provider<MatchBuilder> matchBuilderProvider,
      Provider<LanguageFeatures> languageFeaturesProvider) {
    this.retrofitSourceProvider = retrofitSourceProvider;
    this.graphQlSourceProvider = graphQlSourceProvider;
    this.matchOnlineBuilderProvider = matchOnlineBuilderProvider;
    this.eventMessageBuilderProvider = eventMessageBuilderProvider;
    this.matchBuilderProvider = matchBuilderProvider;
    this.languageFeaturesProvider = languageFeaturesProvider;
  }

  @Override
  public MatchRepository get() {
    // DoubleCheck.lazy makes a wrapped provider's get() run at most once, on the first Lazy.get(),
    // and later calls return the same object. The eager arguments are fetched here, left to right,
    // before the constructor runs. A new wrapper is made per call, so each repository memoizes its
    // own sources.
    return newInstance(DoubleCheck.lazy(retrofitSourceProvider), DoubleCheck.lazy(graphQlSourceProvider), matchOnlineBuilderProvider.get(), DoubleCheck.lazy(eventMessageBuilderProvider), matchBuilderProvider.get(), languageFeaturesProvider.get());
  }

  public static MatchRepository_Factory create(
      Provider<MatchRetrofitSource> retrofitSourceProvider,
      Provider<MatchGraphQlSource> graphQlSourceProvider,
      Provider<MatchOnlineBuilder> matchOnlineBuilderProvider,
      Provider<EventMessageBuilder> eventMessageBuilderProvider,
      Provider<MatchBuilder> matchBuilderProvider,
      Provider<LanguageFeatures> languageFeaturesProvider) {
    return new MatchRepository_Factory(retrofitSourceProvider, graphQlSourceProvider, matchOnlineBuilderProvider, eventMessageBuilderProvider, matchBuilderProvider, languageFeaturesProvider);
  }

  /**
   * The parameter order must match the MatchRepository constructor. The three Lazy parameters let
   * callers outside Dagger defer creating the sources and the event message builder as well.
   */
  public static MatchRepository newInstance(Lazy<MatchRetrofitSource> retrofitSourceLazy,
      Lazy<MatchGraphQlSource> graphQlSourceLazy, MatchOnlineBuilder matchOnlineBuilder,
      Lazy<EventMessageBuilder> eventMessageBuilderLazy, MatchBuilder matchBuilder,
      LanguageFeatures languageFeatures) {
    return new MatchRepository(retrofitSourceLazy, graphQlSourceLazy, matchOnlineBuilder, eventMessageBuilderLazy, matchBuilder, languageFeatures);
  }
}
