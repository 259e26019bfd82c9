/*
 * Fills a PasswordRestoreDialog's password-restore repository and analytics fields from two Dagger
 * providers. injectMembers asks each provider for a value and writes it directly into the dialog's
 * fields, so those fields must be reachable from this package. The static inject methods set a
 * single field from a value the caller already has.
 */
package ru.pelrorex.modules.core.ui.dialogs;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.pelrorex.modules.core.analytics.core.Analytics;
import ru.pelrorex.modules.core.repositories.RestorePasswordRepository;

public final class PasswordRestoreDialog_MembersInjector implements MembersInjector<PasswordRestoreDialog> {
  private final Provider<RestorePasswordRepository> restorePasswordRepositoryProvider;

  private final Provider<Analytics> analyticsProvider;

  public PasswordRestoreDialog_MembersInjector(
      Provider<RestorePasswordRepository> restorePasswordRepositoryProvider,
      Provider<Analytics> analyticsProvider) {
    // These null checks only run when the JVM has assertions enabled; otherwise a null provider
    // fails at its first get().
    assert restorePasswordRepositoryProvider != null;
    this.restorePasswordRepositoryProvider = restorePasswordRepositoryProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public void injectMembers(PasswordRestoreDialog instance) {
    // A null dialog is rejected before either provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.restorePasswordRepository = restorePasswordRepositoryProvider.get();
    instance.analytics = analyticsProvider.get();
  }

  public static void injectRestorePasswordRepository(PasswordRestoreDialog instance,
      RestorePasswordRepository restorePasswordRepository) {
    instance.restorePasswordRepository = restorePasswordRepository;
  }

  public static void injectAnalytics(PasswordRestoreDialog instance,
      Analytics analytics) {
    instance.analytics = analytics;
  }
}
