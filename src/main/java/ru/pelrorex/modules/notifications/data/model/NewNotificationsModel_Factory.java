/*
 * A Dagger factory for NewNotificationsModel. Because get() calls newInstance(), every request
 * builds a new model, while create() always returns one shared factory held in InstanceHolder.
 */
package ru.pelrorex.modules.notifications.data.model;

import dagger.internal.Factory;

public final class NewNotificationsModel_Factory implements Factory<NewNotificationsModel> {
  @Override
  public NewNotificationsModel get() {
    return newInstance();
  }

  public static NewNotificationsModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NewNotificationsModel newInstance() {
    return new NewNotificationsModel();
  }

  private static final class InstanceHolder {
    private static final NewNotificationsModel_Factory INSTANCE = new NewNotificationsModel_Factory();
  }
}
