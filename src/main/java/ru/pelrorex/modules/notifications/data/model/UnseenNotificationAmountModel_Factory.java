/*
 * A Dagger factory for UnseenNotificationAmountModel with no dependencies. Each get() or
 * newInstance() call constructs a new model, and create() returns the singleton factory from
 * InstanceHolder rather than allocating a new one.
 */
package ru.pelrorex.modules.notifications.data.model;

import dagger.internal.Factory;

public final class UnseenNotificationAmountModel_Factory implements Factory<UnseenNotificationAmountModel> {
  @Override
  public UnseenNotificationAmountModel get() {
    return newInstance();
  }

  public static UnseenNotificationAmountModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UnseenNotificationAmountModel newInstance() {
    return new UnseenNotificationAmountModel();
  }

  private static final class InstanceHolder {
    private static final UnseenNotificationAmountModel_Factory INSTANCE = new UnseenNotificationAmountModel_Factory();
  }
}
