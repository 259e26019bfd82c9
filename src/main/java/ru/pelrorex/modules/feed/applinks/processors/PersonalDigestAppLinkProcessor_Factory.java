/*
 * Dagger factory for PersonalDigestAppLinkProcessor. Unlike the categories-based processors, it
 * resolves AuthManager eagerly: every get() calls the provider right away and passes the result
 * straight to the constructor. No instance is cached, so each get() yields a new processor.
 */
package ru.pelrorex.modules.feed.applinks.processors;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.core.auth.AuthManager;

public final class PersonalDigestAppLinkProcessor_Factory implements Factory<PersonalDigestAppLinkProcessor> {
  private final Provider<AuthManager> authManagerProvider;

  public PersonalDigestAppLinkProcessor_Factory(Provider<AuthManager> authManagerProvider) {
    this.authManagerProvider = authManagerProvider;
  }

  @Override
  public PersonalDigestAppLinkProcessor get() {
    // Resolving here means any cost or failure of building AuthManager occurs when the processor
    // is requested, not when it is first used.
    return newInstance(authManagerProvider.get());
  }

  public static PersonalDigestAppLinkProcessor_Factory create(
      Provider<AuthManager> authManagerProvider) {
    return new PersonalDigestAppLinkProcessor_Factory(authManagerProvider);
  }

  public static PersonalDigestAppLinkProcessor newInstance(AuthManager authManager) {
    return new PersonalDigestAppLinkProcessor(authManager);
  }
}
