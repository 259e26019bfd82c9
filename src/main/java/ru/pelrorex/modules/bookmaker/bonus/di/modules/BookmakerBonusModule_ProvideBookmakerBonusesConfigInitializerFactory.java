/*
 * Supplies the IRemoteConfigInitializer for bookmaker bonuses; it needs no dependencies, so every
 * get() calls the module method with no arguments.
 */
package ru.pelrorex.modules.bookmaker.bonus.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.pelrorex.modules.core.config.remoteconfig.IRemoteConfigInitializer;

public final class BookmakerBonusModule_ProvideBookmakerBonusesConfigInitializerFactory implements Factory<IRemoteConfigInitializer> {
  @Override
  public IRemoteConfigInitializer get() {
    return provideBookmakerBonusesConfigInitializer();
  }

  public static BookmakerBonusModule_ProvideBookmakerBonusesConfigInitializerFactory create() {
    // create() always returns the single shared factory held by InstanceHolder. The JVM
    // initialises that holder class on first use, so the instance is built lazily and only once,
    // even with concurrent callers.
    return InstanceHolder.INSTANCE;
  }

  public static IRemoteConfigInitializer provideBookmakerBonusesConfigInitializer() {
    return Preconditions.checkNotNullFromProvides(BookmakerBonusModule.INSTANCE.provideBookmakerBonusesConfigInitializer());
  }

  private static final class InstanceHolder {
    private static final BookmakerBonusModule_ProvideBookmakerBonusesConfigInitializerFactory INSTANCE = new BookmakerBonusModule_ProvideBookmakerBonusesConfigInitializerFactory();
  }
}
