/*
 * Creates CheckAntiHateUseCase objects from a Provider of AntihateRepository.
 * AntihateRepository_Factory above is a Factory, and so a Provider, that could serve here, which
 * forms a chain from use case to repository to ApolloClient.
 */
package ru.pelrorex.modules.comments.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.comments.repository.AntihateRepository;

public final class CheckAntiHateUseCase_Factory implements Factory<CheckAntiHateUseCase> {
  private final Provider<AntihateRepository> antihateRepositoryProvider;

  public CheckAntiHateUseCase_Factory(Provider<AntihateRepository> antihateRepositoryProvider) {
    this.antihateRepositoryProvider = antihateRepositoryProvider;
  }

  @Override
  public CheckAntiHateUseCase get() {
    // Returns one new use case per call.
    return newInstance(antihateRepositoryProvider.get());
  }

  public static CheckAntiHateUseCase_Factory create(
      Provider<AntihateRepository> antihateRepositoryProvider) {
    return new CheckAntiHateUseCase_Factory(antihateRepositoryProvider);
  }

  public static CheckAntiHateUseCase newInstance(AntihateRepository antihateRepository) {
    return new CheckAntiHateUseCase(antihateRepository);
  }
}
