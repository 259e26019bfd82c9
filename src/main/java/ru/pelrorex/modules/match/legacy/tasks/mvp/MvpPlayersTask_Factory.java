/*
 * Builds MvpPlayersTask for Dagger from a MatchApi and a LanguageFeatures object. The factory
 * keeps one provider for each, resolves both inside get() in argument order, and passes them to
 * newInstance, which calls the task constructor.
 */
package ru.pelrorex.modules.match.legacy.tasks.mvp;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.core.language.LanguageFeatures;
import ru.pelrorex.modules.match.api.MatchApi;

public final class MvpPlayersTask_Factory implements Factory<MvpPlayersTask> {
  private final Provider<MatchApi> apiProvider;

  private final Provider<LanguageFeatures> languageFeaturesProvider;

  public MvpPlayersTask_Factory(Provider<MatchApi> apiProvider,
      Provider<LanguageFeatures> languageFeaturesProvider) {
    this.apiProvider = apiProvider;
    this.languageFeaturesProvider = languageFeaturesProvider;
  }

  @Override
  public MvpPlayersTask get() {
    return newInstance(apiProvider.get(), languageFeaturesProvider.get());
  }

  public static MvpPlayersTask_Factory create(Provider<MatchApi> apiProvider,
      Provider<LanguageFeatures> languageFeaturesProvider) {
    return new MvpPlayersTask_Factory(apiProvider, languageFeaturesProvider);
  }

  /**
   * Takes already resolved values, letting a caller create the task without any Provider.
   */
  public static MvpPlayersTask newInstance(MatchApi api, LanguageFeatures languageFeatures) {
    return new MvpPlayersTask(api, languageFeatures);
  }
}
