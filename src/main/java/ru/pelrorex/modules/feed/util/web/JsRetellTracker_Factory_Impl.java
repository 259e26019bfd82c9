/*
 * Adapts JsRetellTracker_Factory to the JsRetellTracker.Factory interface, so code holding the
 * interface can create a tracker for any category.
 */
package ru.pelrorex.modules.feed.util.web;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class JsRetellTracker_Factory_Impl implements JsRetellTracker.Factory {
  private final JsRetellTracker_Factory delegateFactory;

  JsRetellTracker_Factory_Impl(JsRetellTracker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public JsRetellTracker create(String category) {
    return delegateFactory.get(category);
  }

  /**
   * Wraps one new adapter in an InstanceFactory, whose get returns that same adapter on every
   * call.
   */
  public static Provider<JsRetellTracker.Factory> create(JsRetellTracker_Factory delegateFactory) {
    return InstanceFactory.create(new JsRetellTracker_Factory_Impl(delegateFactory));
  }
}
