/*
 * Builds RateDelegate instances for Dagger from five Providers. get() asks each Provider for its
 * value at call time and passes the values to newInstance, which calls the constructor. The
 * arguments follow the constructor's order: context, auth manager, analytics, rate manager, review
 * manager. create only stores the Providers and fetches nothing until get() is called.
 */
package ru.pelrorex.modules.core.ui.delegates;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.core.analytics.Analytics;
import ru.pelrorex.modules.core.auth.AuthManager;
import ru.pelrorex.modules.core.rate.RateManager;
import ru.pelrorex.modules.core.util.appreview.AppReviewManager;

public final class RateDelegate_Factory implements Factory<RateDelegate> {
  private final Provider<Context> ctxProvider;

  private final Provider<AuthManager> authManagerProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<RateManager> rateManagerProvider;

  private final Provider<AppReviewManager> appReviewManagerProvider;

  public RateDelegate_Factory(Provider<Context> ctxProvider, Provider<AuthManager> authManagerProvider,
      Provider<Analytics> analyticsProvider, Provider<RateManager> rateManagerProvider,
      Provider<AppReviewManager> appReviewManagerProvider) {
    this.ctxProvider = ctxProvider;
    this.authManagerProvider = authManagerProvider;
    this.analyticsProvider = analyticsProvider;
    this.rateManagerProvider = rateManagerProvider;
    this.appReviewManagerProvider = appReviewManagerProvider;
  }

  @Override
  public RateDelegate get() {
    // Builds a new RateDelegate on every call with nothing cached, so each caller gets its own
    // subscriptions map and callbacks.
    return newInstance(ctxProvider.get(), authManagerProvider.get(), analyticsProvider.get(), rateManagerProvider.get(), appReviewManagerProvider.get());
  }

  /**
   * Static entry point that stores the five Providers without fetching any values.
   */
  public static RateDelegate_Factory create(Provider<Context> ctxProvider,
      Provider<AuthManager> authManagerProvider, Provider<Analytics> analyticsProvider,
      Provider<RateManager> rateManagerProvider, Provider<AppReviewManager> appReviewManagerProvider) {
    return new RateDelegate_Factory(ctxProvider, authManagerProvider, analyticsProvider, rateManagerProvider, appReviewManagerProvider);
  }

  /**
   * Builds a delegate directly when the values are already at hand, without going through
   * Providers.
   */
  public static RateDelegate newInstance(Context ctx, AuthManager authManager, Analytics analytics,
      RateManager manager, AppReviewManager appReviewManager) {
    return new RateDelegate(ctx, authManager, analytics, manager, appReviewManager);
  }
}
