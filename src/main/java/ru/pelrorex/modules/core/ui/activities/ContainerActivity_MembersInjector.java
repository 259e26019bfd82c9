/*
 * Dagger members injector for ContainerActivity: each injectMembers call fetches a
 * MutableStateFlow<Boolean> from its provider and stores it in the activity's sidebarState field,
 * which onResume later sets to false.
 */
package ru.pelrorex.modules.core.ui.activities;

import dagger.MembersInjector;

import javax.inject.Provider;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class ContainerActivity_MembersInjector implements MembersInjector<ContainerActivity> {
  private final Provider<MutableStateFlow<Boolean>> sidebarStateProvider;

  public ContainerActivity_MembersInjector(
      Provider<MutableStateFlow<Boolean>> sidebarStateProvider) {
    this.sidebarStateProvider = sidebarStateProvider;
  }

  @Override
  public void injectMembers(ContainerActivity instance) {
    injectSidebarState(instance, sidebarStateProvider.get());
  }

  public static void injectSidebarState(ContainerActivity instance,
      MutableStateFlow<Boolean> sidebarState) {
    instance.sidebarState = sidebarState;
  }
}
