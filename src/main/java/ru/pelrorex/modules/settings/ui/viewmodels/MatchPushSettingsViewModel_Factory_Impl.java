/*
 * Gives callers the MatchPushSettingsViewModel.Factory interface, whose create takes only the
 * long; the delegate adds the two managers, so the caller never touches their providers. The
 * static methods wrap one new instance in InstanceFactory, whose provider keeps returning that
 * instance.
 */
package ru.pelrorex.modules.settings.ui.viewmodels;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * Dagger's implementation of Factory: hands the assisted values on to the
 * delegate factory, which supplies the injected ones.
 */
public final class MatchPushSettingsViewModel_Factory_Impl implements MatchPushSettingsViewModel.Factory {
  private final MatchPushSettingsViewModel_Factory delegateFactory;

  MatchPushSettingsViewModel_Factory_Impl(MatchPushSettingsViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  /**
   * arg0 here is the same value the delegate calls arg2; only the parameter names differ.
   */
  @Override
  public MatchPushSettingsViewModel create(long arg0) {
    return delegateFactory.get(arg0);
  }

  public static Provider<MatchPushSettingsViewModel.Factory> create(MatchPushSettingsViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new MatchPushSettingsViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<MatchPushSettingsViewModel.Factory> createFactoryProvider(
      MatchPushSettingsViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new MatchPushSettingsViewModel_Factory_Impl(delegateFactory));
  }
}
