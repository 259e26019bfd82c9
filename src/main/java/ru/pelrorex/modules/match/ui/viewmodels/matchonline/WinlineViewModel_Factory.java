/*
 * Supplies view models for dependency injection: get takes a document repository and a bookmaker
 * coefficients repository from their providers and passes both to the view model constructor. The
 * static create method wraps the two providers in a new factory.
 */
package ru.pelrorex.modules.match.ui.viewmodels.matchonline;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.match.repository.BookmakerCoefsRepository;
import ru.pelrorex.modules.match.repository.WinlineDocumentRepository;

public final class WinlineViewModel_Factory implements Factory<WinlineViewModel> {
  private final Provider<WinlineDocumentRepository> winlineDocumentRepositoryProvider;

  private final Provider<BookmakerCoefsRepository> coefsRepositoryProvider;

  public WinlineViewModel_Factory(Provider<WinlineDocumentRepository> winlineDocumentRepositoryProvider,
      Provider<BookmakerCoefsRepository> coefsRepositoryProvider) {
    this.winlineDocumentRepositoryProvider = winlineDocumentRepositoryProvider;
    this.coefsRepositoryProvider = coefsRepositoryProvider;
  }

  @Override
  public WinlineViewModel get() {
    // Each call asks both providers again and builds a new view model, so whether the repositories
    // are shared between view models depends on how those providers are scoped.
    return new WinlineViewModel(winlineDocumentRepositoryProvider.get(), coefsRepositoryProvider.get());
  }

  public static WinlineViewModel_Factory create(
      Provider<WinlineDocumentRepository> winlineDocumentRepositoryProvider,
      Provider<BookmakerCoefsRepository> coefsRepositoryProvider) {
    return new WinlineViewModel_Factory(winlineDocumentRepositoryProvider, coefsRepositoryProvider);
  }
}
