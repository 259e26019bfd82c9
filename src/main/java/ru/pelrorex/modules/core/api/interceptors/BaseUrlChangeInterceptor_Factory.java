/*
 * Dagger factory for BaseUrlChangeInterceptor that holds providers for the preferences and the
 * locale holder. It calls both providers on every get(), so each call builds a separate
 * interceptor. create is a static shortcut for the constructor and reads neither provider.
 */
package ru.pelrorex.modules.core.api.interceptors;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.core.config.app.ILocaleHolder;
import ru.pelrorex.modules.core.user.AppPreferences;

public final class BaseUrlChangeInterceptor_Factory implements Factory<BaseUrlChangeInterceptor> {
  private final Provider<AppPreferences> prefsProvider;

  private final Provider<ILocaleHolder> localeHolderProvider;

  public BaseUrlChangeInterceptor_Factory(Provider<AppPreferences> prefsProvider, Provider<ILocaleHolder> localeHolderProvider) {
    this.prefsProvider = prefsProvider;
    this.localeHolderProvider = localeHolderProvider;
  }

  @Override
  public BaseUrlChangeInterceptor get() {
    // The preferences are passed first and the locale holder second, matching the interceptor's
    // constructor.
    return new BaseUrlChangeInterceptor(prefsProvider.get(), localeHolderProvider.get());
  }

  public static BaseUrlChangeInterceptor_Factory create(Provider<AppPreferences> prefsProvider,
      Provider<ILocaleHolder> localeHolderProvider) {
    return new BaseUrlChangeInterceptor_Factory(prefsProvider, localeHolderProvider);
  }
}
