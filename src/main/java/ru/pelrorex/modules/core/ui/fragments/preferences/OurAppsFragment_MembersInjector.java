package ru.pelrorex.modules.core.ui.fragments.preferences;

import dagger.MembersInjector;

import ru.pelrorex.modules.core.repositories.OurAppsRepository;

/**
 * Member injector for OurAppsFragment; it sets only the repository field.
 */
public final class OurAppsFragment_MembersInjector implements MembersInjector<OurAppsFragment> {
  public static void injectOurAppsRepository(OurAppsFragment instance,
      OurAppsRepository ourAppsRepository) {
    instance.ourAppsRepository = ourAppsRepository;
  }
}
