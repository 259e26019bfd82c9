/*
 * Dagger factory that supplies MainConfig by forwarding the context, the config asset name and the
 * Gson instance to ConfigurationModule.provideMainScreenConfig. The constructor only stores the
 * module and providers, and the static create wraps that constructor. Each get call asks every
 * provider for a fresh value and calls the module method again, so any caching has to come from
 * the enclosing scope.
 */
package ru.pelrorex.modules.core.di;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.pelrorex.modules.core.config.main.MainConfig;

public final class ConfigurationModule_ProvideMainScreenConfigFactory implements Factory<MainConfig> {
  private final ConfigurationModule module;
  private final Provider<Context> contextProvider;
  private final Provider<String> configAssetNameProvider;
  private final Provider<Gson> gsonProvider;

  public ConfigurationModule_ProvideMainScreenConfigFactory(ConfigurationModule module,
      Provider<Context> contextProvider, Provider<String> configAssetNameProvider,
      Provider<Gson> gsonProvider) {  
    // These asserts only run when the JVM has assertions enabled; otherwise null arguments are
    // stored without a check.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert configAssetNameProvider != null;
    this.configAssetNameProvider = configAssetNameProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
  }

  @Override  public MainConfig get() {  
    // If the module method returns null, checkNotNull throws NullPointerException with this
    // message instead of returning null.
    return Preconditions.checkNotNull(
        module.provideMainScreenConfig(contextProvider.get(), configAssetNameProvider.get(), gsonProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MainConfig> create(ConfigurationModule module,
      Provider<Context> contextProvider, Provider<String> configAssetNameProvider,
      Provider<Gson> gsonProvider) {  
    return new ConfigurationModule_ProvideMainScreenConfigFactory(module, contextProvider, configAssetNameProvider, gsonProvider);
  }
}
