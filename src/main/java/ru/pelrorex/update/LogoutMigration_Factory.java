/*
 * Dagger factory for LogoutMigration, which needs the auth manager, analytics and the push
 * manager. get() reads one value from each provider and hands them to newInstance, and create()
 * only stores the providers. MigrationManager's injector wraps its LogoutMigration provider in a
 * Lazy, so a LogoutMigration is built only when that Lazy is first read.
 */
package ru.pelrorex.update;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.core.analytics.core.Analytics;
import ru.pelrorex.modules.core.auth.AuthManager;
import ru.pelrorex.modules.core.push.PushManager;

public final class LogoutMigration_Factory implements Factory<LogoutMigration> {
  /**
   * Kept as providers so nothing is resolved until get() is called.
   */
  private final Provider<AuthManager> authManagerProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<PushManager> pushManagerProvider;

  public LogoutMigration_Factory(Provider<AuthManager> authManagerProvider,
      Provider<Analytics> analyticsProvider, Provider<PushManager> pushManagerProvider) {
    this.authManagerProvider = authManagerProvider;
    this.analyticsProvider = analyticsProvider;
    this.pushManagerProvider = pushManagerProvider;
  }

  @Override
  public LogoutMigration get() {
    return newInstance(authManagerProvider.get(), analyticsProvider.get(), pushManagerProvider.get());
  }

  public static LogoutMigration_Factory create(Provider<AuthManager> authManagerProvider,
      Provider<Analytics> analyticsProvider, Provider<PushManager> pushManagerProvider) {
    return new LogoutMigration_Factory(authManagerProvider, analyticsProvider, pushManagerProvider);
  }

  public static LogoutMigration newInstance(AuthManager authManager, Analytics analytics,
      PushManager pushManager) {
    return new LogoutMigration(authManager, analytics, pushManager);
  }
}
