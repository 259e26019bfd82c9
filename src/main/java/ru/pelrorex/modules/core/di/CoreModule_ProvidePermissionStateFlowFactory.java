/*
 * Exposes the module's MutableStateFlow of PermissionState as a Factory binding that takes no
 * dependency other than the module.
 */
package ru.pelrorex.modules.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.flow.MutableStateFlow;

import ru.pelrorex.modules.core.util.permissions.PermissionState;

public final class CoreModule_ProvidePermissionStateFlowFactory implements Factory<MutableStateFlow<PermissionState>> {
  private final CoreModule module;

  public CoreModule_ProvidePermissionStateFlowFactory(CoreModule module) {
    this.module = module;
  }

  @Override
  public MutableStateFlow<PermissionState> get() {
    // No caching happens in this class, so whether all consumers observe one shared flow depends
    // on what the module method returns on each call.
    return providePermissionStateFlow(module);
  }

  public static CoreModule_ProvidePermissionStateFlowFactory create(CoreModule module) {
    return new CoreModule_ProvidePermissionStateFlowFactory(module);
  }

  public static MutableStateFlow<PermissionState> providePermissionStateFlow(CoreModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providePermissionStateFlow());
  }
}
