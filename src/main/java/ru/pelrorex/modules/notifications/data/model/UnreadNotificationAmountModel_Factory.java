/*
 * A Dagger factory for UnreadNotificationAmountModel: get() creates a fresh model on each call,
 * while create() returns a single factory instance.
 */
package ru.pelrorex.modules.notifications.data.model;

import dagger.internal.Factory;

public final class UnreadNotificationAmountModel_Factory implements Factory<UnreadNotificationAmountModel> {
  @Override
  public UnreadNotificationAmountModel get() {
    return newInstance();
  }

  public static UnreadNotificationAmountModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UnreadNotificationAmountModel newInstance() {
    return new UnreadNotificationAmountModel();
  }

  /**
   * The JVM initializes this nested class on its first access, so INSTANCE is built lazily and
   * exactly once.
   */
  private static final class InstanceHolder {
    private static final UnreadNotificationAmountModel_Factory INSTANCE = new UnreadNotificationAmountModel_Factory();
  }
}
