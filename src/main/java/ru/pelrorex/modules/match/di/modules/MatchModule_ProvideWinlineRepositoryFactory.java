/*
 * Dagger factory that supplies WinlineDocumentRepository from CoreApi through
 * MatchModule.provideWinlineRepository. It fails fast if that module method returns null.
 */
package ru.pelrorex.modules.match.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.pelrorex.modules.core.api.services.CoreApi;
import ru.pelrorex.modules.match.repository.WinlineDocumentRepository;

public final class MatchModule_ProvideWinlineRepositoryFactory implements Factory<WinlineDocumentRepository> {
  private final Provider<CoreApi> coreApiProvider;

  public MatchModule_ProvideWinlineRepositoryFactory(Provider<CoreApi> coreApiProvider) {
    this.coreApiProvider = coreApiProvider;
  }

  @Override
  public WinlineDocumentRepository get() {
    // Nothing is cached here: each get() asks the CoreApi provider again and builds the repository
    // again through the module.
    return provideWinlineRepository(coreApiProvider.get());
  }

  /**
   * Static creator that wraps the given CoreApi provider in a new factory.
   */
  public static MatchModule_ProvideWinlineRepositoryFactory create(Provider<CoreApi> coreApiProvider) {
    return new MatchModule_ProvideWinlineRepositoryFactory(coreApiProvider);
  }

  /**
   * The result of the module method is checked for null, and checkNotNull throws with the given
   * message if it is null.
   */
  public static WinlineDocumentRepository provideWinlineRepository(CoreApi api) {
    return Preconditions.checkNotNull(
        MatchModule.provideWinlineRepository(api),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
