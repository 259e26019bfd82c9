/*
 * Fills the pushManager field of a MyProfileFlowFragment, either from the stored Provider through
 * injectMembers or directly through the static setter with an already obtained PushManager.
 */
package ru.pelrorex.modules.profile.ui.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.pelrorex.modules.core.push.PushManager;

public final class MyProfileFlowFragment_MembersInjector implements MembersInjector<MyProfileFlowFragment> {
  private final Provider<PushManager> pushManagerProvider;

  public MyProfileFlowFragment_MembersInjector(Provider<PushManager> pushManagerProvider) {
    this.pushManagerProvider = pushManagerProvider;
  }

  @Override
  public void injectMembers(MyProfileFlowFragment instance) {
    // A new get() runs on every injection, so whether fragments share one PushManager depends on
    // the provider's scope.
    injectPushManager(instance, pushManagerProvider.get());
  }

  public static void injectPushManager(MyProfileFlowFragment instance, PushManager pushManager) {
    instance.pushManager = pushManager;
  }
}
