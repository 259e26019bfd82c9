/*
 * Fills TourActivity's two @Inject fields from their providers. Each provider is asked for a value
 * once per injectMembers call, and the static setters can also assign each field on its own.
 */
package ru.pelrorex.modules.tour.ui.activities;

import dagger.MembersInjector;
import javax.inject.Provider;

import ru.pelrorex.modules.core.user.AppOnboarding;
import ru.pelrorex.modules.tour.managers.TourVersionManager;

public final class TourActivity_MembersInjector implements MembersInjector<TourActivity> {
  private final Provider<TourVersionManager> tourVersionManagerProvider;

  private final Provider<AppOnboarding> appOnboardingProvider;

  public TourActivity_MembersInjector(Provider<TourVersionManager> tourVersionManagerProvider,
      Provider<AppOnboarding> appOnboardingProvider) {
    this.tourVersionManagerProvider = tourVersionManagerProvider;
    this.appOnboardingProvider = appOnboardingProvider;
  }

  @Override
  public void injectMembers(TourActivity instance) {
    // These assign the fields directly, which is why those fields in TourActivity are not private.
    injectTourVersionManager(instance, tourVersionManagerProvider.get());
    injectAppOnboarding(instance, appOnboardingProvider.get());
  }
  public static void injectTourVersionManager(TourActivity instance,
      TourVersionManager tourVersionManager) {
    instance.tourVersionManager = tourVersionManager;
  }

  public static void injectAppOnboarding(TourActivity instance, AppOnboarding appOnboarding) {
    instance.appOnboarding = appOnboarding;
  }
}
