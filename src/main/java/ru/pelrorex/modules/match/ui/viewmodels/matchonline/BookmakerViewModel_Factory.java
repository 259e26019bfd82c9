/*
 * Builds BookmakerViewModel instances from six providers: two repositories, a remote config, app
 * preferences, a functions config and a block item builder. Each call to get() pulls a value from
 * every provider and hands them to newInstance, which calls the constructor; create() is a static
 * alternative to the constructor that stores the same providers. Nothing is cached here, so two
 * get() calls yield two view models, sharing dependencies only when a provider returns the same
 * object.
 */
package ru.pelrorex.modules.match.ui.viewmodels.matchonline;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.core.config.app.FunctionsConfig;
import ru.pelrorex.modules.core.user.AppPreferences;
import ru.pelrorex.modules.match.config.remoteconfig.MatchRemoteConfig;
import ru.pelrorex.modules.match.repository.BookmakerCoefsRepository;
import ru.pelrorex.modules.match.repository.BookmakerDocumentRepository;
import ru.pelrorex.modules.match.ui.items.builders.bookmaker.BookmakerBlockItemBuilder;

public final class BookmakerViewModel_Factory implements Factory<BookmakerViewModel> {
  private final Provider<BookmakerDocumentRepository> bookmakerDocumentRepositoryProvider;

  private final Provider<BookmakerCoefsRepository> coefsRepositoryProvider;

  private final Provider<MatchRemoteConfig> remoteConfigProvider;

  private final Provider<AppPreferences> preferencesProvider;

  private final Provider<FunctionsConfig> funcConfigProvider;

  private final Provider<BookmakerBlockItemBuilder> bookmakerBlockItemBuilderProvider;

  /**
   * Every provider is stored as given and first used in get(), so a null provider surfaces only
   * then.
   */
  public BookmakerViewModel_Factory(
      Provider<BookmakerDocumentRepository> bookmakerDocumentRepositoryProvider,
      Provider<BookmakerCoefsRepository> coefsRepositoryProvider,
      Provider<MatchRemoteConfig> remoteConfigProvider, Provider<AppPreferences> preferencesProvider,
      Provider<FunctionsConfig> funcConfigProvider,
      Provider<BookmakerBlockItemBuilder> bookmakerBlockItemBuilderProvider) {
    this.bookmakerDocumentRepositoryProvider = bookmakerDocumentRepositoryProvider;
    this.coefsRepositoryProvider = coefsRepositoryProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.preferencesProvider = preferencesProvider;
    this.funcConfigProvider = funcConfigProvider;
    this.bookmakerBlockItemBuilderProvider = bookmakerBlockItemBuilderProvider;
  }

  @Override
  public BookmakerViewModel get() {
    // The six values are passed by position: the two repositories first, then remote config,
    // preferences, functions config and the builder, matching newInstance.
    return newInstance(bookmakerDocumentRepositoryProvider.get(), coefsRepositoryProvider.get(), remoteConfigProvider.get(), preferencesProvider.get(), funcConfigProvider.get(), bookmakerBlockItemBuilderProvider.get());
  }

  public static BookmakerViewModel_Factory create(
      Provider<BookmakerDocumentRepository> bookmakerDocumentRepositoryProvider,
      Provider<BookmakerCoefsRepository> coefsRepositoryProvider,
      Provider<MatchRemoteConfig> remoteConfigProvider, Provider<AppPreferences> preferencesProvider,
      Provider<FunctionsConfig> funcConfigProvider,
      Provider<BookmakerBlockItemBuilder> bookmakerBlockItemBuilderProvider) {
    return new BookmakerViewModel_Factory(bookmakerDocumentRepositoryProvider, coefsRepositoryProvider, remoteConfigProvider, preferencesProvider, funcConfigProvider, bookmakerBlockItemBuilderProvider);
  }

  /**
   * Bypasses the providers entirely, for callers that already hold the dependencies.
   */
  public static BookmakerViewModel newInstance(BookmakerDocumentRepository bookmakerDocumentRepository,
      BookmakerCoefsRepository coefsRepository, MatchRemoteConfig remoteConfig,
      AppPreferences preferences, FunctionsConfig funcConfig,
      BookmakerBlockItemBuilder bookmakerBlockItemBuilder) {
    return new BookmakerViewModel(bookmakerDocumentRepository, coefsRepository, remoteConfig, preferences, funcConfig, bookmakerBlockItemBuilder);
  }
}
