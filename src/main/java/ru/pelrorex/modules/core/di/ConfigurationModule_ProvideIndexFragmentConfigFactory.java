/*
 * Produces an IndexFragmentConfig from a Context, a Gson and an asset name String by calling
 * provideIndexFragmentConfig on ConfigurationModule.INSTANCE. It takes the same three kinds of
 * input as the SidebarConfig factory, but in a different order: Gson comes before the asset name.
 */
package ru.pelrorex.modules.core.di;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.pelrorex.modules.core.config.main.IndexFragmentConfig;

/**
 * Dagger factory for ConfigurationModule.provideIndexFragmentConfig (on
 * ConfigurationModule.INSTANCE); each get() asks the providers again, so it builds a new value
 * unless the binding is scoped.
 */
public final class ConfigurationModule_ProvideIndexFragmentConfigFactory implements Factory<IndexFragmentConfig> {
  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<String> configAssetNameProvider;

  public ConfigurationModule_ProvideIndexFragmentConfigFactory(
      Provider<Context> contextProvider, Provider<Gson> gsonProvider,
      Provider<String> configAssetNameProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
    this.configAssetNameProvider = configAssetNameProvider;
  }

  @Override
  public IndexFragmentConfig get() {
    // The providers are read in the order context, Gson, asset name, which matches the static
    // method's parameters; swapping the Gson and String arguments would not compile because their
    // types differ.
    return provideIndexFragmentConfig(
        contextProvider.get(), gsonProvider.get(), configAssetNameProvider.get());
  }

  public static ConfigurationModule_ProvideIndexFragmentConfigFactory create(
      Provider<Context> contextProvider, Provider<Gson> gsonProvider,
      Provider<String> configAssetNameProvider) {
    return new ConfigurationModule_ProvideIndexFragmentConfigFactory(
        contextProvider, gsonProvider, configAssetNameProvider);
  }

  public static IndexFragmentConfig provideIndexFragmentConfig(
      Context context, Gson gson, String configAssetName) {
    // A null IndexFragmentConfig from the module is turned into a NullPointerException, so
    // consumers never receive null.
    return Preconditions.checkNotNullFromProvides(
        ConfigurationModule.INSTANCE.provideIndexFragmentConfig(context, gson, configAssetName));
  }
}
