package ru.pelrorex.modules.feed.ui.callbacks;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import kotlin.jvm.functions.Function0;

import ru.pelrorex.modules.core.applinks.core.AppLink;

/**
 * Implements the Factory interface that callers inject, forwarding each create call to the
 * delegate.
 */
public final class BookmakerWidgetCallback_Factory_Impl implements BookmakerWidgetCallback.Factory {
  private final BookmakerWidgetCallback_Factory delegateFactory;

  BookmakerWidgetCallback_Factory_Impl(BookmakerWidgetCallback_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public BookmakerWidgetCallback create(Function0<AppLink> appLinkCallback) {
    return delegateFactory.get(appLinkCallback);
  }

  /**
   * Wraps one implementation instance as a provider, so every injection of the Factory gets that
   * same object.
   */
  public static Provider<BookmakerWidgetCallback.Factory> create(
      BookmakerWidgetCallback_Factory delegateFactory) {
    return InstanceFactory.create(new BookmakerWidgetCallback_Factory_Impl(delegateFactory));
  }
}
