/*
 * Supplies an IDataSource with wildcard type arguments by fetching a UserApi from its provider on
 * each get() and passing it to CoreModule.provideTagFeedDataSource. Because of the wildcards,
 * callers learn nothing about its type arguments from this binding and must know them from
 * elsewhere. A null from the module throws rather than propagating.
 */
package ru.pelrorex.modules.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.pelrorex.modules.core.api.services.UserApi;
import ru.pelrorex.modules.core.api.sources.IDataSource;

public final class CoreModule_ProvideTagFeedDataSourceFactory implements Factory<IDataSource<?, ?>> {
  private final CoreModule module;

  private final Provider<UserApi> apiProvider;

  public CoreModule_ProvideTagFeedDataSourceFactory(CoreModule module,
      Provider<UserApi> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override 
  public IDataSource<?, ?> get() {
    return provideTagFeedDataSource(module, apiProvider.get());
  }

  public static CoreModule_ProvideTagFeedDataSourceFactory create(CoreModule module,
      Provider<UserApi> apiProvider) {
    return new CoreModule_ProvideTagFeedDataSourceFactory(module, apiProvider);
  }

  public static IDataSource<?, ?> provideTagFeedDataSource(CoreModule instance, UserApi api) {
    return Preconditions.checkNotNullFromProvides(instance.provideTagFeedDataSource(api));
  }
}
