/*
 * Sets the discovery field of a BirthdaySwitchDiscoveryHelper that has already been constructed.
 */
package ru.pelrorex.modules.feed.extended.birthdayspecial.ui.discovery;

import dagger.MembersInjector;

import ru.pelrorex.modules.core.birthdayspecial.config.BirthdaySwitchDiscovery;

public final class BirthdaySwitchDiscoveryHelper_MembersInjector implements MembersInjector<BirthdaySwitchDiscoveryHelper> {
  @Override
  public void injectMembers(BirthdaySwitchDiscoveryHelper instance) {
    // The discovery comes from BirthdaySwitchDiscoveryImpl_Factory.newInstance, not from a
    // provider handed to this injector.
    injectDiscovery(instance, BirthdaySwitchDiscoveryImpl_Factory.newInstance());
  }

  public static void injectDiscovery(BirthdaySwitchDiscoveryHelper instance,
      BirthdaySwitchDiscovery discovery) {
    instance.discovery = discovery;
  }
}
