/*
 * Supplies DonationsMapper objects, which need no dependencies. create() returns one shared
 * factory held in a lazily initialised holder class, while each get() builds a new mapper.
 */
package ru.pelrorex.modules.donations.data.mappers;

import dagger.internal.Factory;

public final class DonationsMapper_Factory implements Factory<DonationsMapper> {
  @Override
  public DonationsMapper get() {
    return newInstance();
  }

  public static DonationsMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DonationsMapper newInstance() {
    return new DonationsMapper();
  }

  private static final class InstanceHolder {
    private static final DonationsMapper_Factory INSTANCE = new DonationsMapper_Factory();
  }
}
