/*
 * Supplies an ISidebarItemAdapterFactory by resolving a PromobetSidebarAdapter.Factory from its
 * provider and passing it to the module's providePromobetSidebarAdapterFactory, whose result is
 * null-checked before it is returned.
 */
package ru.pelrorex.modules.bookmaker.bonus.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.pelrorex.modules.bookmaker.bonus.runners.sidebar.PromobetSidebarAdapter;
import ru.pelrorex.modules.core.runners.sidebar.base.ISidebarItemAdapterFactory;

public final class BookmakerBonusModule_ProvidePromobetSidebarAdapterFactoryFactory implements Factory<ISidebarItemAdapterFactory> {
  private final Provider<PromobetSidebarAdapter.Factory> factoryProvider;

  public BookmakerBonusModule_ProvidePromobetSidebarAdapterFactoryFactory(
      Provider<PromobetSidebarAdapter.Factory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public ISidebarItemAdapterFactory get() {
    // Each get() resolves the provider again and calls the module method again; nothing is cached
    // in this class.
    return providePromobetSidebarAdapterFactory(factoryProvider.get());
  }

  public static BookmakerBonusModule_ProvidePromobetSidebarAdapterFactoryFactory create(
      Provider<PromobetSidebarAdapter.Factory> factoryProvider) {
    return new BookmakerBonusModule_ProvidePromobetSidebarAdapterFactoryFactory(factoryProvider);
  }

  public static ISidebarItemAdapterFactory providePromobetSidebarAdapterFactory(
      PromobetSidebarAdapter.Factory factory) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so no null adapter factory reaches injected code.
    return Preconditions.checkNotNullFromProvides(BookmakerBonusModule.INSTANCE.providePromobetSidebarAdapterFactory(factory));
  }
}
