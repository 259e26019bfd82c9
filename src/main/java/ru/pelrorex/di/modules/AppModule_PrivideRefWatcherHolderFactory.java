/*
 * Supplies an IRefWatcherHolder from an AppModule: get() passes the module held since construction
 * to the static privideRefWatcherHolder, which calls the module's method of the same name and
 * throws rather than return a null result.
 */
package ru.pelrorex.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.pelrorex.modules.core.util.leakcanary.IRefWatcherHolder;

public final class AppModule_PrivideRefWatcherHolderFactory implements Factory<IRefWatcherHolder> {
  public static IRefWatcherHolder privideRefWatcherHolder(AppModule instance) {
    return Preconditions.checkNotNull(
        instance.privideRefWatcherHolder(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public IRefWatcherHolder get() {
    return privideRefWatcherHolder(instance);
  }

  private final AppModule instance;

  public AppModule_PrivideRefWatcherHolderFactory(AppModule instance) {
    this.instance = instance;
  }
}
