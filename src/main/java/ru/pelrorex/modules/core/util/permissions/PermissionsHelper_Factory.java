package ru.pelrorex.modules.core.util.permissions;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Builds a new PermissionsHelper on every get(), passing the context and a state flow taken
 * from the providers at that moment.
 */
public final class PermissionsHelper_Factory implements Factory<PermissionsHelper> {
  private final Provider<Context> ctxProvider;

  private final Provider<MutableStateFlow<PermissionState>> permissionStateProvider;

  public PermissionsHelper_Factory(Provider<Context> ctxProvider, Provider<MutableStateFlow<PermissionState>> permissionStateProvider) {  
    this.ctxProvider = ctxProvider;
    this.permissionStateProvider = permissionStateProvider;
  }

  @Override
  public PermissionsHelper get() {  
    // Each call asks both providers again, so any sharing of the MutableStateFlow across helpers
    // depends on how its provider is scoped.
    return new PermissionsHelper(ctxProvider.get(), permissionStateProvider.get());
  }

  public static Factory<PermissionsHelper> create(Provider<Context> ctxProvider, Provider<MutableStateFlow<PermissionState>> permissionStateProvider) {  
    return new PermissionsHelper_Factory(ctxProvider, permissionStateProvider);
  }
}
