/*
 * Supplies MvpVotingAvailabilityTask to Dagger using two dependencies, a MatchApi and
 * LanguageFeatures, each held behind its own provider. Neither is resolved until get(), which
 * fetches both and forwards them to newInstance for construction.
 */
package ru.pelrorex.modules.match.legacy.tasks.mvp;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.core.language.LanguageFeatures;
import ru.pelrorex.modules.match.api.MatchApi;

public final class MvpVotingAvailabilityTask_Factory implements Factory<MvpVotingAvailabilityTask> {
  private final Provider<MatchApi> apiProvider;

  private final Provider<LanguageFeatures> languageFeaturesProvider;

  public MvpVotingAvailabilityTask_Factory(Provider<MatchApi> apiProvider,
      Provider<LanguageFeatures> languageFeaturesProvider) {
    this.apiProvider = apiProvider;
    this.languageFeaturesProvider = languageFeaturesProvider;
  }

  @Override
  public MvpVotingAvailabilityTask get() {
    // MatchApi is resolved before LanguageFeatures; a failure in the first leaves the second
    // untouched and no task is built.
    return newInstance(apiProvider.get(), languageFeaturesProvider.get());
  }

  public static MvpVotingAvailabilityTask_Factory create(Provider<MatchApi> apiProvider,
      Provider<LanguageFeatures> languageFeaturesProvider) {
    return new MvpVotingAvailabilityTask_Factory(apiProvider, languageFeaturesProvider);
  }

  public static MvpVotingAvailabilityTask newInstance(MatchApi api,
      LanguageFeatures languageFeatures) {
    return new MvpVotingAvailabilityTask(api, languageFeatures);
  }
}
