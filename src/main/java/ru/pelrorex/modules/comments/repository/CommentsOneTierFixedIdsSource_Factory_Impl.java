/*
 * Adapts CommentsOneTierFixedIdsSource_Factory to the CommentsOneTierFixedIdsSource.Factory
 * interface. Callers depend only on the interface's create method, and the id list passes straight
 * through to the delegate's get.
 */
package ru.pelrorex.modules.comments.repository;

import dagger.internal.InstanceFactory;

import java.util.List;

import javax.inject.Provider;

public final class CommentsOneTierFixedIdsSource_Factory_Impl implements CommentsOneTierFixedIdsSource.Factory {
  private final CommentsOneTierFixedIdsSource_Factory delegateFactory;

  CommentsOneTierFixedIdsSource_Factory_Impl(CommentsOneTierFixedIdsSource_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public CommentsOneTierFixedIdsSource create(List<String> commendIds) {
    return delegateFactory.get(commendIds);
  }

  /**
   * Wraps one new Impl in Dagger's InstanceFactory, which gives a Provider that returns that same
   * instance on every get.
   */
  public static Provider<CommentsOneTierFixedIdsSource.Factory> create(CommentsOneTierFixedIdsSource_Factory delegateFactory) {
    return InstanceFactory.create(new CommentsOneTierFixedIdsSource_Factory_Impl(delegateFactory));
  }
}
