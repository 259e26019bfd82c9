package ru.pelrorex.modules.tour.ui.activities;

import dagger.MembersInjector;

import ru.pelrorex.modules.core.user.AppOnboarding;
import ru.pelrorex.modules.tour.managers.TourVersionManager;

/**
 * Sets TourActivity's injected fields directly, so those fields must stay non-private.
 */
public final class TourActivity_MembersInjector implements MembersInjector<TourActivity> {
  public static void injectTourVersionManager(TourActivity instance,
      TourVersionManager tourVersionManager) {
    instance.tourVersionManager = tourVersionManager;
  }

  public static void injectAppOnboarding(TourActivity instance, AppOnboarding appOnboarding) {
    instance.appOnboarding = appOnboarding;
  }
}
