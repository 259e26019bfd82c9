/*
 * Adapts BookmakerWidgetCallback_Factory to the BookmakerWidgetCallback.Factory interface, so
 * callers only supply the AppLink function and the delegate fills in everything else.
 */
package ru.pelrorex.modules.feed.ui.callbacks;

import dagger.internal.InstanceFactory;
import javax.inject.Provider;
import kotlin.jvm.functions.Function0;
import ru.pelrorex.modules.core.applinks.core.AppLink;

/**
 * Implements the Factory that callers inject, and forwards each call to the generated delegate.
 */
public final class BookmakerWidgetCallback_Factory_Impl implements BookmakerWidgetCallback.Factory {
  /**
   * It holds no state other than this delegate. Every create call goes through it.
   */
  private final BookmakerWidgetCallback_Factory delegateFactory;

  BookmakerWidgetCallback_Factory_Impl(BookmakerWidgetCallback_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public BookmakerWidgetCallback create(Function0<AppLink> function0) {
    // The Function0 is passed through unchanged, and the delegate fetches its dependencies from
    // its providers.
    return delegateFactory.get(function0);
  }

  /**
   * Both static methods wrap one new adapter in InstanceFactory, so the provider they return
   * always hands out that same adapter. They differ only in the Provider type they declare.
   */
  public static Provider<BookmakerWidgetCallback.Factory> create(BookmakerWidgetCallback_Factory delegateFactory) {
    return InstanceFactory.create(new BookmakerWidgetCallback_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<BookmakerWidgetCallback.Factory> createFactoryProvider(BookmakerWidgetCallback_Factory delegateFactory) {
    return InstanceFactory.create(new BookmakerWidgetCallback_Factory_Impl(delegateFactory));
  }
}
