/*
 * Creates MatchCenterViewModel objects from a SavedStateHandle the caller passes on each call,
 * together with a repository, analytics, a version config and an ad holder taken from providers.
 * The constructor and create store the providers. get resolves them and passes everything to
 * newInstance, which calls the view-model constructor.
 */
package ru.pelrorex.modules.matchcenter.ui.viewmodels;

import androidx.lifecycle.SavedStateHandle;

import javax.inject.Provider;

import ru.pelrorex.modules.core.ads.ShowAdHolder;
import ru.pelrorex.modules.core.analytics.core.Analytics;
import ru.pelrorex.modules.matchcenter.config.MatchCenterVersionConfig;
import ru.pelrorex.modules.matchcenter.data.repositories.MatchCenterRepository;

public final class MatchCenterViewModel_Factory {
  private final Provider<MatchCenterRepository> repositoryProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<MatchCenterVersionConfig> versionConfigProvider;

  private final Provider<ShowAdHolder> showAdProvider;

  public MatchCenterViewModel_Factory(Provider<MatchCenterRepository> repositoryProvider,
      Provider<Analytics> analyticsProvider, Provider<MatchCenterVersionConfig> versionConfigProvider,
      Provider<ShowAdHolder> showAdProvider) {
    this.repositoryProvider = repositoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.versionConfigProvider = versionConfigProvider;
    this.showAdProvider = showAdProvider;
  }

  /**
   * The SavedStateHandle is passed in by the caller for each view model and never comes from a
   * provider. All four providers are asked again on every call, so one factory can build several
   * view models, each with its own handle.
   */
  public MatchCenterViewModel get(SavedStateHandle savedStateHandle) {
    return newInstance(savedStateHandle, repositoryProvider.get(), analyticsProvider.get(), versionConfigProvider.get(), showAdProvider.get());
  }

  public static MatchCenterViewModel_Factory create(Provider<MatchCenterRepository> repositoryProvider,
      Provider<Analytics> analyticsProvider, Provider<MatchCenterVersionConfig> versionConfigProvider,
      Provider<ShowAdHolder> showAdProvider) {
    return new MatchCenterViewModel_Factory(repositoryProvider, analyticsProvider, versionConfigProvider, showAdProvider);
  }

  public static MatchCenterViewModel newInstance(SavedStateHandle savedStateHandle,
      MatchCenterRepository repository, Analytics analytics, MatchCenterVersionConfig versionConfig,
      ShowAdHolder showAd) {
    // Arguments go in the order savedStateHandle, repository, analytics, versionConfig, showAd,
    // which must match the MatchCenterViewModel constructor.
    return new MatchCenterViewModel(savedStateHandle, repository, analytics, versionConfig, showAd);
  }
}
