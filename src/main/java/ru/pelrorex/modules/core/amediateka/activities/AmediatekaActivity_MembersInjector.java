/*
 * Fills the repository field of an AmediatekaActivity that already exists. injectMembers fetches
 * an AmediatekaRepository from the stored provider and writes it through the static
 * injectRepository. The direct assignment from this class requires the field to be non-private.
 */
package ru.pelrorex.modules.core.amediateka.activities;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.pelrorex.modules.core.amediateka.repositories.AmediatekaRepository;

public final class AmediatekaActivity_MembersInjector implements MembersInjector<AmediatekaActivity> {
  @Override
  public void injectMembers(AmediatekaActivity instance) {
    injectRepository(instance, repositoryProvider.get());
  }

  private final Provider<AmediatekaRepository> repositoryProvider;

  public AmediatekaActivity_MembersInjector(Provider<AmediatekaRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static void injectRepository(AmediatekaActivity instance,
      AmediatekaRepository repository) {
    instance.repository = repository;
  }
}
