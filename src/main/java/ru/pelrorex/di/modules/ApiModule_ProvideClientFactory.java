/*
 * Dagger factory that builds an OkHttpClient through ApiModule.provideClient. Each get resolves a
 * CookieManager and AppPreferences from their providers and passes them in. Nothing is cached
 * here, so each call asks the module again. A null result is turned into a NullPointerException.
 */
package ru.pelrorex.di.modules;

import dagger.internal.Factory;

import java.net.CookieManager;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import ru.pelrorex.modules.core.user.AppPreferences;

public final class ApiModule_ProvideClientFactory implements Factory<OkHttpClient> {
  private final ApiModule module;

  private final Provider<CookieManager> cookieManagerProvider;

  private final Provider<AppPreferences> prefsProvider;

  public ApiModule_ProvideClientFactory(
      ApiModule module,
      Provider<CookieManager> cookieManagerProvider,
      Provider<AppPreferences> prefsProvider) {
    // These asserts are checked only when the JVM runs with assertions enabled.
    assert module != null;
    this.module = module;
    assert cookieManagerProvider != null;
    this.cookieManagerProvider = cookieManagerProvider;
    assert prefsProvider != null;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public OkHttpClient get() {
    // The providers are called in argument order on every get.
    OkHttpClient provided = module.provideClient(cookieManagerProvider.get(), prefsProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<OkHttpClient> create(
      ApiModule module,
      Provider<CookieManager> cookieManagerProvider,
      Provider<AppPreferences> prefsProvider) {
    return new ApiModule_ProvideClientFactory(module, cookieManagerProvider, prefsProvider);
  }
}
