/*
 * Supplies ChatAppLinkProcessor instances to Dagger, each built around a FunctionsConfig taken
 * from the held provider. get resolves the provider and forwards the config to newInstance, which
 * callers outside the injection graph can also use with a config they already hold.
 */
package ru.pelrorex.modules.match.applinks.processors;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.core.config.app.FunctionsConfig;

public final class ChatAppLinkProcessor_Factory implements Factory<ChatAppLinkProcessor> {
  private final Provider<FunctionsConfig> funcConfigProvider;

  public ChatAppLinkProcessor_Factory(Provider<FunctionsConfig> funcConfigProvider) {
    this.funcConfigProvider = funcConfigProvider;
  }

  @Override
  public ChatAppLinkProcessor get() {
    return newInstance(funcConfigProvider.get());
  }

  public static ChatAppLinkProcessor_Factory create(
      Provider<FunctionsConfig> funcConfigProvider) {
    return new ChatAppLinkProcessor_Factory(funcConfigProvider);
  }

  public static ChatAppLinkProcessor newInstance(FunctionsConfig funcConfig) {
    return new ChatAppLinkProcessor(funcConfig);
  }
}
