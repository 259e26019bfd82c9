/*
 * Dagger factory for MvpEventManager, which takes no dependencies. create returns one shared
 * factory held lazily in InstanceHolder, and each get call builds a new MvpEventManager.
 */
package ru.pelrorex.modules.match.legacy.util;

import dagger.internal.Factory;

public final class MvpEventManager_Factory implements Factory<MvpEventManager> {
  @Override
  public MvpEventManager get() {
    return newInstance();
  }

  public static MvpEventManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MvpEventManager newInstance() {
    return new MvpEventManager();
  }

  private static final class InstanceHolder {
    private static final MvpEventManager_Factory INSTANCE = new MvpEventManager_Factory();
  }
}
