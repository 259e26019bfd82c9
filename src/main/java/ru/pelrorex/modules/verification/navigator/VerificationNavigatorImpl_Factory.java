/*
 * Supplies Dagger with VerificationNavigatorImpl objects, building a new navigator with no
 * arguments on every get or newInstance call.
 */
package ru.pelrorex.modules.verification.navigator;

import dagger.internal.Factory;

public final class VerificationNavigatorImpl_Factory implements Factory<VerificationNavigatorImpl> {
  @Override
  public VerificationNavigatorImpl get() {
    return newInstance();
  }

  public static VerificationNavigatorImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static VerificationNavigatorImpl newInstance() {
    return new VerificationNavigatorImpl();
  }

  /**
   * The holder defers creating the one shared factory until create first touches it, relying on
   * Java class initialization.
   */
  private static final class InstanceHolder {
    private static final VerificationNavigatorImpl_Factory INSTANCE = new VerificationNavigatorImpl_Factory();
  }
}
