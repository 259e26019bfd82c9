/*
 * Implements CategoriesMoreSidebarRunner.Factory: build takes no values and defers to the delegate
 * factory, which builds each runner from its two providers.
 */
package ru.pelrorex.runners.sidebar;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * Dagger's implementation of Factory: hands the assisted values on to the
 * delegate factory, which supplies the injected ones.
 */
public final class CategoriesMoreSidebarRunner_Factory_Impl extends CategoriesMoreSidebarRunner.Factory {
  private final CategoriesMoreSidebarRunner_Factory delegateFactory;

  CategoriesMoreSidebarRunner_Factory_Impl(CategoriesMoreSidebarRunner_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public CategoriesMoreSidebarRunner build() {
    return delegateFactory.get();
  }

  /**
   * InstanceFactory holds one Impl, so every get on this provider returns the same factory object.
   */
  public static Provider<CategoriesMoreSidebarRunner.Factory> create(CategoriesMoreSidebarRunner_Factory delegateFactory) {
    return InstanceFactory.create(new CategoriesMoreSidebarRunner_Factory_Impl(delegateFactory));
  }

  /**
   * Same as create apart from the declared Provider type.
   */
  public static dagger.internal.Provider<CategoriesMoreSidebarRunner.Factory> createFactoryProvider(
      CategoriesMoreSidebarRunner_Factory delegateFactory) {
    return InstanceFactory.create(new CategoriesMoreSidebarRunner_Factory_Impl(delegateFactory));
  }
}
