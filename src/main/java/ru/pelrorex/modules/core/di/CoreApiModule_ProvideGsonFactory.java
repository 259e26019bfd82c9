package ru.pelrorex.modules.core.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.pelrorex.modules.core.api.util.IGsonTypeAdepters;

/**
 * Dagger factory for CoreApiModule.provideGson (on CoreApiModule.INSTANCE); each get() asks the
 * providers again, so it builds a new value unless the binding is scoped.
 */
public final class CoreApiModule_ProvideGsonFactory implements Factory<Gson> {
  private final Provider<IGsonTypeAdepters> typeAdeptersProvider;

  public CoreApiModule_ProvideGsonFactory(Provider<IGsonTypeAdepters> typeAdeptersProvider) {
    this.typeAdeptersProvider = typeAdeptersProvider;
  }

  @Override
  public Gson get() {
    return provideGson(typeAdeptersProvider.get());
  }

  public static CoreApiModule_ProvideGsonFactory create(Provider<IGsonTypeAdepters> typeAdeptersProvider) {
    return new CoreApiModule_ProvideGsonFactory(typeAdeptersProvider);
  }

  public static Gson provideGson(IGsonTypeAdepters typeAdepters) {
    return Preconditions.checkNotNullFromProvides(CoreApiModule.INSTANCE.provideGson(typeAdepters));
  }
}
