/*
 * Builds NewPostRunner from a CoroutineScope, an AuthManager and Analytics, all taken from
 * providers. No value comes from the caller, so get takes no argument. NewPostRunner_Factory_Impl
 * calls get on every build.
 */
package ru.pelrorex.modules.postseditor.sidebar;


import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

import ru.pelrorex.modules.core.analytics.core.Analytics;
import ru.pelrorex.modules.core.auth.AuthManager;

/**
 * Dagger factory of NewPostRunner: the assisted values come with get(), the others
 * from their providers on each call.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class NewPostRunner_Factory {
  private final Provider<CoroutineScope> arg0Provider;

  private final Provider<AuthManager> arg1Provider;

  private final Provider<Analytics> arg2Provider;

  public NewPostRunner_Factory(Provider<CoroutineScope> arg0Provider, Provider<AuthManager> arg1Provider, Provider<Analytics> arg2Provider) {
    this.arg0Provider = arg0Provider;
    this.arg1Provider = arg1Provider;
    this.arg2Provider = arg2Provider;
  }

  public NewPostRunner get() {
    // A value is drawn from each provider on every call. Whether runners share them depends on how
    // those providers are scoped.
    return newInstance(arg0Provider.get(), arg1Provider.get(), arg2Provider.get());
  }

  public static NewPostRunner_Factory create(Provider<CoroutineScope> arg0Provider, Provider<AuthManager> arg1Provider, Provider<Analytics> arg2Provider) {
    return new NewPostRunner_Factory(arg0Provider, arg1Provider, arg2Provider);
  }

  // The argument order must match the NewPostRunner constructor: scope, AuthManager, Analytics.
  public static NewPostRunner newInstance(CoroutineScope arg0, AuthManager arg1, Analytics arg2) {
    return new NewPostRunner(arg0, arg1, arg2);
  }
}
