/*
 * Builds CheckDonationAvailableUseCaseImpl instances from four providers, one for each constructor
 * argument. The constructor and create only store the providers; nothing is resolved until get
 * runs. get then reads each provider and passes the values to newInstance in a fixed order: auth
 * manager, donations repository, preferences, app config. The providers passed in decide whether
 * dependencies are shared between calls.
 */
package ru.pelrorex.modules.donations.usecases;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.core.auth.AuthManager;
import ru.pelrorex.modules.core.config.app.ApplicationConfig;
import ru.pelrorex.modules.core.user.AppPreferences;
import ru.pelrorex.modules.donations.data.repositories.DonationsRepository;

public final class CheckDonationAvailableUseCaseImpl_Factory implements Factory<CheckDonationAvailableUseCaseImpl> {
  private final Provider<AuthManager> authManagerProvider;

  private final Provider<DonationsRepository> donationsRepositoryProvider;

  private final Provider<AppPreferences> prefsProvider;

  private final Provider<ApplicationConfig> appConfigProvider;

  public CheckDonationAvailableUseCaseImpl_Factory(Provider<AuthManager> authManagerProvider,
      Provider<DonationsRepository> donationsRepositoryProvider,
      Provider<AppPreferences> prefsProvider, Provider<ApplicationConfig> appConfigProvider) {
    this.authManagerProvider = authManagerProvider;
    this.donationsRepositoryProvider = donationsRepositoryProvider;
    this.prefsProvider = prefsProvider;
    this.appConfigProvider = appConfigProvider;
  }

  @Override
  public CheckDonationAvailableUseCaseImpl get() {
    // Every call asks each provider again and builds a new use case; this factory keeps no cached
    // instance of its own.
    return newInstance(authManagerProvider.get(), donationsRepositoryProvider.get(), prefsProvider.get(), appConfigProvider.get());
  }

  public static CheckDonationAvailableUseCaseImpl_Factory create(
      Provider<AuthManager> authManagerProvider,
      Provider<DonationsRepository> donationsRepositoryProvider,
      Provider<AppPreferences> prefsProvider, Provider<ApplicationConfig> appConfigProvider) {
    return new CheckDonationAvailableUseCaseImpl_Factory(authManagerProvider, donationsRepositoryProvider, prefsProvider, appConfigProvider);
  }

  /**
   * Lets callers that already hold all four dependencies build the use case without providers; the
   * arguments pass straight through in the same order.
   */
  public static CheckDonationAvailableUseCaseImpl newInstance(AuthManager authManager,
      DonationsRepository donationsRepository, AppPreferences prefs, ApplicationConfig appConfig) {
    return new CheckDonationAvailableUseCaseImpl(authManager, donationsRepository, prefs, appConfig);
  }
}
