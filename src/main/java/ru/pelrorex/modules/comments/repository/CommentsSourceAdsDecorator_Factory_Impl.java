/*
 * Puts a CommentsSourceAdsDecorator_Factory behind the assisted Factory interface: callers pass
 * the paging source and the flag and get a decorator back.
 */
package ru.pelrorex.modules.comments.repository;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * Dagger's implementation of Factory: hands the assisted values on to the
 * delegate factory, which supplies the injected ones.
 */
public final class CommentsSourceAdsDecorator_Factory_Impl implements CommentsSourceAdsDecorator.Factory {
  private final CommentsSourceAdsDecorator_Factory delegateFactory;

  CommentsSourceAdsDecorator_Factory_Impl(CommentsSourceAdsDecorator_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public CommentsSourceAdsDecorator create(CommentsPagingSource arg0, boolean arg1) {
    // The arguments are passed on in the order the interface declares them.
    return delegateFactory.get(arg0, arg1);
  }

  /**
   * Both static methods wrap one new Impl in an InstanceFactory, which returns that same Impl on
   * every get(). They differ only in the Provider type they return.
   */
  public static Provider<CommentsSourceAdsDecorator.Factory> create(CommentsSourceAdsDecorator_Factory delegateFactory) {
    return InstanceFactory.create(new CommentsSourceAdsDecorator_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<CommentsSourceAdsDecorator.Factory> createFactoryProvider(
      CommentsSourceAdsDecorator_Factory delegateFactory) {
    return InstanceFactory.create(new CommentsSourceAdsDecorator_Factory_Impl(delegateFactory));
  }
}
