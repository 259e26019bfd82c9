/*
 * Creates AuthManager instances for Dagger from providers of its three constructor arguments.
 */
package ru.pelrorex.auth;

import android.content.Context;

import dagger.internal.Factory;

import java.net.CookieManager;

import javax.inject.Provider;

import ru.pelrorex.events.EventManager;

public final class AuthManager_Factory implements Factory<AuthManager> {
  private final Provider<Context> ctxProvider;
  private final Provider<CookieManager> cookieManagerProvider;
  private final Provider<EventManager> eventManagerProvider;

  /**
   * The asserts reject null providers only when Java assertions are enabled; otherwise a null is
   * stored and fails later, in get().
   */
  public AuthManager_Factory(Provider<Context> ctxProvider,
      Provider<CookieManager> cookieManagerProvider,
      Provider<EventManager> eventManagerProvider) {  
    assert ctxProvider != null;
    this.ctxProvider = ctxProvider;
    assert cookieManagerProvider != null;
    this.cookieManagerProvider = cookieManagerProvider;
    assert eventManagerProvider != null;
    this.eventManagerProvider = eventManagerProvider;
  }

  @Override
  public AuthManager get() {    
    // Each call asks every provider again and returns a new AuthManager, so reusing one instance
    // depends on the scope binding this factory.
    return new AuthManager(ctxProvider.get(), cookieManagerProvider.get(), eventManagerProvider.get());
  }

  public static Factory<AuthManager> create(Provider<Context> ctxProvider,
      Provider<CookieManager> cookieManagerProvider,
      Provider<EventManager> eventManagerProvider) {  
    return new AuthManager_Factory(ctxProvider, cookieManagerProvider, eventManagerProvider);
  }
}
