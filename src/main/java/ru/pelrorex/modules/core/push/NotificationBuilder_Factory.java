/*
 * Turns a caller's Context into a NotificationBuilder: get() draws an ApplicationConfig and a
 * SettingsNavigator from the providers kept since construction and passes all three to
 * newInstance, which calls the constructor. NotificationBuilder_Factory_Impl holds one of these
 * and forwards to it.
 */
package ru.pelrorex.modules.core.push;

import android.content.Context;


import javax.inject.Provider;

import ru.pelrorex.modules.core.config.app.ApplicationConfig;
import ru.pelrorex.modules.core.navigator.preferences.SettingsNavigator;

/**
 * Dagger factory of NotificationBuilder: the assisted values come with get(), the others
 * from their providers on each call.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class NotificationBuilder_Factory {
  private final Provider<ApplicationConfig> arg1Provider;

  private final Provider<SettingsNavigator> arg2Provider;

  public NotificationBuilder_Factory(Provider<ApplicationConfig> arg1Provider, Provider<SettingsNavigator> arg2Provider) {
    this.arg1Provider = arg1Provider;
    this.arg2Provider = arg2Provider;
  }

  // The providers are asked again on each call, so two builders share a config or navigator only
  // if the provider hands back the same one.
  public NotificationBuilder get(Context arg0) {
    return newInstance(arg0, arg1Provider.get(), arg2Provider.get());
  }

  public static NotificationBuilder_Factory create(Provider<ApplicationConfig> arg1Provider, Provider<SettingsNavigator> arg2Provider) {
    return new NotificationBuilder_Factory(arg1Provider, arg2Provider);
  }

  public static NotificationBuilder newInstance(Context arg0, ApplicationConfig arg1, SettingsNavigator arg2) {
    return new NotificationBuilder(arg0, arg1, arg2);
  }
}
