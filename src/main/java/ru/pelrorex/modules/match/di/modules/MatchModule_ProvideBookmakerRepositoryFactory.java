/*
 * Supplies a BookmakerDocumentRepository to the Dagger graph. Each get call pulls a CoreApi from
 * the stored provider and hands it to the static provide method. That method delegates to
 * MatchModule and throws NullPointerException on a null result. The constructor and create only
 * store the provider, so no CoreApi is resolved until get runs.
 */
package ru.pelrorex.modules.match.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.pelrorex.modules.core.api.services.CoreApi;
import ru.pelrorex.modules.match.repository.BookmakerDocumentRepository;

public final class MatchModule_ProvideBookmakerRepositoryFactory implements Factory<BookmakerDocumentRepository> {
  private final Provider<CoreApi> coreApiProvider;

  public MatchModule_ProvideBookmakerRepositoryFactory(Provider<CoreApi> coreApiProvider) {
    this.coreApiProvider = coreApiProvider;
  }

  @Override
  public BookmakerDocumentRepository get() {
    return provideBookmakerRepository(coreApiProvider.get());
  }

  public static MatchModule_ProvideBookmakerRepositoryFactory create(
      Provider<CoreApi> coreApiProvider) {
    return new MatchModule_ProvideBookmakerRepositoryFactory(coreApiProvider);
  }

  public static BookmakerDocumentRepository provideBookmakerRepository(CoreApi coreApi) {
    return Preconditions.checkNotNull(MatchModule.provideBookmakerRepository(coreApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
