/*
 * Dagger factory for TransfersSidebarRunner.Factory, which takes no dependencies. create always
 * returns one shared factory held in a lazily loaded holder class. get and newInstance build a new
 * runner factory on every call.
 */
package ru.pelrorex.modules.feed.config.sidebar;

import dagger.internal.Factory;

public final class TransfersSidebarRunner_Factory_Factory implements Factory<TransfersSidebarRunner.Factory> {
  @Override
  public TransfersSidebarRunner.Factory get() {
    return newInstance();
  }

  public static TransfersSidebarRunner_Factory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TransfersSidebarRunner.Factory newInstance() {
    return new TransfersSidebarRunner.Factory();
  }

  private static final class InstanceHolder {
    private static final TransfersSidebarRunner_Factory_Factory INSTANCE = new TransfersSidebarRunner_Factory_Factory();
  }
}
