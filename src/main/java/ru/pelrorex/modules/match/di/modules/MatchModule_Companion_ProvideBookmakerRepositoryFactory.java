/*
 * Supplies a BookmakerDocumentRepository to the Dagger graph. get asks the stored provider for a
 * CoreApi and passes it to the static provideBookmakerRepository, which calls MatchModule's
 * companion method and rejects a null result.
 */
package ru.pelrorex.modules.match.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.pelrorex.modules.core.api.services.CoreApi;
import ru.pelrorex.modules.match.repository.BookmakerDocumentRepository;

/**
 * Creates the BookmakerDocumentRepository through MatchModule.provideBookmakerRepository each time get is called.
 */
public final class MatchModule_Companion_ProvideBookmakerRepositoryFactory implements Factory<BookmakerDocumentRepository> {
  /**
   * This is a provider rather than a CoreApi, so the CoreApi is fetched only when get runs, not
   * when the factory is built.
   */
  private final Provider<CoreApi> coreApiProvider;

  public MatchModule_Companion_ProvideBookmakerRepositoryFactory(Provider<CoreApi> coreApiProvider) {
    this.coreApiProvider = coreApiProvider;
  }

  @Override
  public BookmakerDocumentRepository get() {
    return provideBookmakerRepository(coreApiProvider.get());
  }

  /**
   * Same as the constructor; nothing is fetched from the provider here.
   */
  public static MatchModule_Companion_ProvideBookmakerRepositoryFactory create(Provider<CoreApi> coreApiProvider) {
    return new MatchModule_Companion_ProvideBookmakerRepositoryFactory(coreApiProvider);
  }

  public static BookmakerDocumentRepository provideBookmakerRepository(CoreApi coreApi) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null repository never reaches the graph.
    return Preconditions.checkNotNullFromProvides(MatchModule.Companion.provideBookmakerRepository(coreApi));
  }
}
