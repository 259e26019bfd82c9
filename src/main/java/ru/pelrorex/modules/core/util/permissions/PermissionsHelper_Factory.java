package ru.pelrorex.modules.core.util.permissions;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.subjects.BehaviorSubject;

/**
 * Builds a new PermissionsHelper on every get(), passing the context and a state subject taken
 * from the providers at that moment.
 */
public final class PermissionsHelper_Factory implements Factory<PermissionsHelper> {
  private final Provider<Context> ctxProvider;

  private final Provider<BehaviorSubject<PermissionState>> permissionStateProvider;

  public PermissionsHelper_Factory(Provider<Context> ctxProvider, Provider<BehaviorSubject<PermissionState>> permissionStateProvider) {  
    this.ctxProvider = ctxProvider;
    this.permissionStateProvider = permissionStateProvider;
  }

  @Override
  public PermissionsHelper get() {  
    // Each call asks both providers again, so any sharing of the BehaviorSubject across helpers
    // depends on how its provider is scoped.
    return new PermissionsHelper(ctxProvider.get(), permissionStateProvider.get());
  }

  public static Factory<PermissionsHelper> create(Provider<Context> ctxProvider, Provider<BehaviorSubject<PermissionState>> permissionStateProvider) {  
    return new PermissionsHelper_Factory(ctxProvider, permissionStateProvider);
  }
}
