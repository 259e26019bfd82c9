/*
 * Gives an OurAppsFragment its OurAppsRepository: injectMembers takes one value from the stored
 * Provider and hands it to injectOurAppsRepository, which assigns the fragment's field without any
 * check, so a null from the provider ends up in the field.
 */
package ru.pelrorex.modules.core.ui.fragments.preferences;

import dagger.MembersInjector;
import javax.inject.Provider;

import ru.pelrorex.modules.core.repositories.OurAppsRepository;

public final class OurAppsFragment_MembersInjector implements MembersInjector<OurAppsFragment> {
  private final Provider<OurAppsRepository> ourAppsRepositoryProvider;

  public OurAppsFragment_MembersInjector(Provider<OurAppsRepository> ourAppsRepositoryProvider) {
    this.ourAppsRepositoryProvider = ourAppsRepositoryProvider;
  }

  @Override
  public void injectMembers(OurAppsFragment instance) {
    injectOurAppsRepository(instance, ourAppsRepositoryProvider.get());
  }

  public static void injectOurAppsRepository(OurAppsFragment instance,
      OurAppsRepository ourAppsRepository) {
    instance.ourAppsRepository = ourAppsRepository;
  }
}
