/*
 * Sets TournamentTourAuthFragment's appOnboarding field for Dagger. injectMembers resolves the
 * provider on each call, and the static setter only assigns the field.
 */
package ru.pelrorex.modules.tour.tournament.ui.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.pelrorex.modules.core.user.AppOnboarding;

public final class TournamentTourAuthFragment_MembersInjector implements MembersInjector<TournamentTourAuthFragment> {
  private final Provider<AppOnboarding> appOnboardingProvider;

  public TournamentTourAuthFragment_MembersInjector(Provider<AppOnboarding> appOnboardingProvider) {
    this.appOnboardingProvider = appOnboardingProvider;
  }

  @Override
  public void injectMembers(TournamentTourAuthFragment instance) {
    injectAppOnboarding(instance, appOnboardingProvider.get());
  }

  public static void injectAppOnboarding(TournamentTourAuthFragment instance,
      AppOnboarding appOnboarding) {
    instance.appOnboarding = appOnboarding;
  }
}
