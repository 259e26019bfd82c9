/*
 * Builds MatchOfDayViewModel instances from three providers: a repository, a functions config and
 * language features. get() asks each provider for a value on every call, so whether view models
 * share dependencies depends on how the providers are scoped; create() only wraps the providers,
 * and newInstance() calls the constructor directly with ready objects.
 */
package ru.pelrorex.modules.match.ui.viewmodels.matchcenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.core.config.app.FunctionsConfig;
import ru.pelrorex.modules.core.language.LanguageFeatures;
import ru.pelrorex.modules.match.repository.MatchRepository;

public final class MatchOfDayViewModel_Factory implements Factory<MatchOfDayViewModel> {
  private final Provider<MatchRepository> matchRepositoryProvider;

  private final Provider<FunctionsConfig> functionsConfigProvider;

  private final Provider<LanguageFeatures> languageFeaturesProvider;

  public MatchOfDayViewModel_Factory(Provider<MatchRepository> matchRepositoryProvider,
      Provider<FunctionsConfig> functionsConfigProvider,
      Provider<LanguageFeatures> languageFeaturesProvider) {
    this.matchRepositoryProvider = matchRepositoryProvider;
    this.functionsConfigProvider = functionsConfigProvider;
    this.languageFeaturesProvider = languageFeaturesProvider;
  }

  @Override
  public MatchOfDayViewModel get() {
    // Arguments go to the constructor by position, so the order here must match newInstance and
    // the constructor.
    return newInstance(matchRepositoryProvider.get(), functionsConfigProvider.get(), languageFeaturesProvider.get());
  }

  public static MatchOfDayViewModel_Factory create(Provider<MatchRepository> matchRepositoryProvider,
      Provider<FunctionsConfig> functionsConfigProvider,
      Provider<LanguageFeatures> languageFeaturesProvider) {
    return new MatchOfDayViewModel_Factory(matchRepositoryProvider, functionsConfigProvider, languageFeaturesProvider);
  }

  public static MatchOfDayViewModel newInstance(MatchRepository matchRepository,
      FunctionsConfig functionsConfig, LanguageFeatures languageFeatures) {
    return new MatchOfDayViewModel(matchRepository, functionsConfig, languageFeatures);
  }
}
