/*
 * Supplies FullscreenAdHolder objects from five dependencies: session manager, ShowAdHolder,
 * onboarding state, app review manager and remote ads config. Each get reads all five providers at
 * that moment and passes the values to the holder's constructor in that order. The static create
 * and newInstance offer the same construction without an instance of this class.
 */
package ru.pelrorex.modules.ads.util;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.ads.config.remote.AdsRemoteConfig;
import ru.pelrorex.modules.core.ads.ShowAdHolder;
import ru.pelrorex.modules.core.user.AppOnboarding;
import ru.pelrorex.modules.core.user.SessionManager;
import ru.pelrorex.modules.core.util.appreview.AppReviewManager;

public final class FullscreenAdHolder_Factory implements Factory<FullscreenAdHolder> {
  private final Provider<SessionManager> sessionManagerProvider;

  /**
   * Despite its name, this provider yields a ShowAdHolder, which is passed to the holder's
   * constructor as its second argument.
   */
  private final Provider<ShowAdHolder> showAdProvider;

  private final Provider<AppOnboarding> appOnboardingProvider;

  private final Provider<AppReviewManager> appReviewManagerProvider;

  private final Provider<AdsRemoteConfig> adsRemoteConfigProvider;

  public FullscreenAdHolder_Factory(Provider<SessionManager> sessionManagerProvider,
      Provider<ShowAdHolder> showAdProvider, Provider<AppOnboarding> appOnboardingProvider,
      Provider<AppReviewManager> appReviewManagerProvider,
      Provider<AdsRemoteConfig> adsRemoteConfigProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.showAdProvider = showAdProvider;
    this.appOnboardingProvider = appOnboardingProvider;
    this.appReviewManagerProvider = appReviewManagerProvider;
    this.adsRemoteConfigProvider = adsRemoteConfigProvider;
  }

  /**
   * A new holder is constructed on each call; none is cached here.
   */
  @Override
  public FullscreenAdHolder get() {
    // Providers are read left to right in constructor order; if any get throws, the providers
    // after it are not called and no holder is returned.
    return newInstance(sessionManagerProvider.get(), showAdProvider.get(), appOnboardingProvider.get(), appReviewManagerProvider.get(), adsRemoteConfigProvider.get());
  }

  /**
   * Only stores the five providers; none of them is asked for a value until get runs.
   */
  public static FullscreenAdHolder_Factory create(Provider<SessionManager> sessionManagerProvider,
      Provider<ShowAdHolder> showAdProvider, Provider<AppOnboarding> appOnboardingProvider,
      Provider<AppReviewManager> appReviewManagerProvider,
      Provider<AdsRemoteConfig> adsRemoteConfigProvider) {
    return new FullscreenAdHolder_Factory(sessionManagerProvider, showAdProvider, appOnboardingProvider, appReviewManagerProvider, adsRemoteConfigProvider);
  }

  /**
   * Static path for callers that already have all five values; the argument order must match the
   * holder's constructor, because the call is positional.
   */
  public static FullscreenAdHolder newInstance(SessionManager sessionManager,
      ShowAdHolder showAdHolder, AppOnboarding appOnboarding, AppReviewManager appReviewManager,
      AdsRemoteConfig adsRemoteConfig) {
    return new FullscreenAdHolder(sessionManager, showAdHolder, appOnboarding, appReviewManager, adsRemoteConfig);
  }
}
