/*
 * Serves NotificationBuilder.Factory, which PushDirectReplyService injects, by forwarding
 * create(context) to a NotificationBuilder_Factory. The static methods wrap one adapter in an
 * InstanceFactory, so every lookup of that provider returns the same adapter.
 */
package ru.pelrorex.modules.core.push;

import android.content.Context;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * Dagger's implementation of Factory: hands the assisted values on to the
 * delegate factory, which supplies the injected ones.
 */
public final class NotificationBuilder_Factory_Impl implements NotificationBuilder.Factory {
  private final NotificationBuilder_Factory delegateFactory;

  NotificationBuilder_Factory_Impl(NotificationBuilder_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  /**
   * Does no work of its own; PushDirectReplyService passes the Context it received, and that
   * Context goes straight on to the delegate.
   */
  @Override
  public NotificationBuilder create(Context arg0) {
    return delegateFactory.get(arg0);
  }

  public static Provider<NotificationBuilder.Factory> create(NotificationBuilder_Factory delegateFactory) {
    return InstanceFactory.create(new NotificationBuilder_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<NotificationBuilder.Factory> createFactoryProvider(
      NotificationBuilder_Factory delegateFactory) {
    return InstanceFactory.create(new NotificationBuilder_Factory_Impl(delegateFactory));
  }
}
