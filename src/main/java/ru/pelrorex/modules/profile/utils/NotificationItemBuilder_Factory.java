/*
 * Creates NotificationItemBuilder objects from an application Context, the app configuration and
 * an error-items builder. Each dependency is resolved from its provider whenever get() runs and is
 * forwarded to newInstance. A new builder is constructed on every get() call.
 */
package ru.pelrorex.modules.profile.utils;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.core.config.app.ApplicationConfig;
import ru.pelrorex.modules.core.ui.util.IErrorItemsBuilder;

public final class NotificationItemBuilder_Factory implements Factory<NotificationItemBuilder> {
  private final Provider<Context> appContextProvider;

  private final Provider<ApplicationConfig> appConfigProvider;

  private final Provider<IErrorItemsBuilder> errorBuilderProvider;

  public NotificationItemBuilder_Factory(Provider<Context> appContextProvider,
      Provider<ApplicationConfig> appConfigProvider,
      Provider<IErrorItemsBuilder> errorBuilderProvider) {
    this.appContextProvider = appContextProvider;
    this.appConfigProvider = appConfigProvider;
    this.errorBuilderProvider = errorBuilderProvider;
  }

  @Override
  public NotificationItemBuilder get() {
    // Resolves context first, then configuration, then error builder, in the order newInstance
    // takes them.
    return newInstance(appContextProvider.get(), appConfigProvider.get(), errorBuilderProvider.get());
  }

  public static NotificationItemBuilder_Factory create(Provider<Context> appContextProvider,
      Provider<ApplicationConfig> appConfigProvider,
      Provider<IErrorItemsBuilder> errorBuilderProvider) {
    return new NotificationItemBuilder_Factory(appContextProvider, appConfigProvider, errorBuilderProvider);
  }

  /**
   * Constructs the builder straight from dependencies the caller already holds, without going
   * through providers.
   */
  public static NotificationItemBuilder newInstance(Context appContext,
      ApplicationConfig appConfig, IErrorItemsBuilder errorBuilder) {
    return new NotificationItemBuilder(appContext, appConfig, errorBuilder);
  }
}
