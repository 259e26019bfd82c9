/*
 * Builds the SidebarConfig binding: get() pulls a Context, an asset name String and a Gson from
 * three providers and passes them to provideConfigJson on the single ConfigurationModule.INSTANCE
 * object, so no module instance is stored. The static create and provideConfigJson methods let a
 * caller either wrap providers or pass ready values straight through.
 */
package ru.pelrorex.modules.core.di;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.pelrorex.modules.core.config.sidebar.SidebarConfig;

/**
 * Dagger factory for ConfigurationModule.provideConfigJson (on ConfigurationModule.INSTANCE); each
 * get() asks the providers again, so it builds a new value unless the binding is scoped.
 */
public final class ConfigurationModule_ProvideConfigJsonFactory implements Factory<SidebarConfig> {
  private final Provider<Context> contextProvider;

  /**
   * The asset name is a plain String, so it is whatever String binding gets wired into this
   * provider.
   */
  private final Provider<String> configAssetNameProvider;

  private final Provider<Gson> gsonProvider;

  public ConfigurationModule_ProvideConfigJsonFactory(
      Provider<Context> contextProvider, Provider<String> configAssetNameProvider,
      Provider<Gson> gsonProvider) {
    this.contextProvider = contextProvider;
    this.configAssetNameProvider = configAssetNameProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public SidebarConfig get() {
    // Java evaluates arguments left to right, so the context provider runs first, then the asset
    // name, then Gson.
    return provideConfigJson(
        contextProvider.get(), configAssetNameProvider.get(), gsonProvider.get());
  }

  public static ConfigurationModule_ProvideConfigJsonFactory create(
      Provider<Context> contextProvider, Provider<String> configAssetNameProvider,
      Provider<Gson> gsonProvider) {
    return new ConfigurationModule_ProvideConfigJsonFactory(
        contextProvider, configAssetNameProvider, gsonProvider);
  }

  public static SidebarConfig provideConfigJson(
      Context context, String configAssetName, Gson gson) {
    // If the module returns null, checkNotNullFromProvides throws NullPointerException here at
    // injection time rather than in a later consumer.
    return Preconditions.checkNotNullFromProvides(
        ConfigurationModule.INSTANCE.provideConfigJson(context, configAssetName, gson));
  }
}
