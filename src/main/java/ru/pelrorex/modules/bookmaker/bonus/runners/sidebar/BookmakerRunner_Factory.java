/*
 * Dagger-generated factory of BookmakerRunner from a FunctionsConfig and an Analytics provider;
 * get() takes no arguments.
 */
package ru.pelrorex.modules.bookmaker.bonus.runners.sidebar;


import javax.inject.Provider;

import ru.pelrorex.modules.core.analytics.core.Analytics;
import ru.pelrorex.modules.core.config.app.FunctionsConfig;

/**
 * Dagger factory of BookmakerRunner: the assisted values come with get(), the others
 * from their providers on each call.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class BookmakerRunner_Factory {
  private final Provider<FunctionsConfig> arg0Provider;

  private final Provider<Analytics> arg1Provider;

  public BookmakerRunner_Factory(Provider<FunctionsConfig> arg0Provider, Provider<Analytics> arg1Provider) {
    this.arg0Provider = arg0Provider;
    this.arg1Provider = arg1Provider;
  }

  // Both providers are asked anew on each call, and a new runner is built every time.
  public BookmakerRunner get() {
    return newInstance(arg0Provider.get(), arg1Provider.get());
  }

  public static BookmakerRunner_Factory create(Provider<FunctionsConfig> arg0Provider, Provider<Analytics> arg1Provider) {
    return new BookmakerRunner_Factory(arg0Provider, arg1Provider);
  }

  // Arguments pass in constructor order, FunctionsConfig then Analytics; components may call this
  // directly with already resolved values.
  public static BookmakerRunner newInstance(FunctionsConfig arg0, Analytics arg1) {
    return new BookmakerRunner(arg0, arg1);
  }
}
