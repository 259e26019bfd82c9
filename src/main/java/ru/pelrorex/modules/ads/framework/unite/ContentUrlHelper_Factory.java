/*
 * Supplies ContentUrlHelper instances from a single ApplicationConfig provider: create wraps the
 * provider, and each get call resolves it and hands the config to newInstance, which calls the
 * constructor.
 */
package ru.pelrorex.modules.ads.framework.unite;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.core.config.app.ApplicationConfig;

public final class ContentUrlHelper_Factory implements Factory<ContentUrlHelper> {
  private final Provider<ApplicationConfig> appConfigProvider;

  public ContentUrlHelper_Factory(Provider<ApplicationConfig> appConfigProvider) {
    this.appConfigProvider = appConfigProvider;
  }

  @Override
  public ContentUrlHelper get() {
    // A new helper is built on every call.
    return newInstance(appConfigProvider.get());
  }

  public static ContentUrlHelper_Factory create(Provider<ApplicationConfig> appConfigProvider) {
    return new ContentUrlHelper_Factory(appConfigProvider);
  }

  public static ContentUrlHelper newInstance(ApplicationConfig appConfig) {
    return new ContentUrlHelper(appConfig);
  }
}
