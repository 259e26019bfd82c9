/*
 * Builds a StatusViewModel from four injected dependencies plus a SavedStateHandle given at call
 * time. The providers are stored once, but get() pulls a value from each of them on every call.
 * Whether two view models share a source or a state flow therefore depends on how those bindings
 * are scoped. newInstance is the one place the constructor is called, and its argument order must
 * match StatusViewModel's constructor.
 */
package ru.pelrorex.modules.statuses.ui;

import androidx.lifecycle.SavedStateHandle;


import javax.inject.Provider;

import kotlinx.coroutines.flow.MutableStateFlow;

import ru.pelrorex.modules.core.ui.delegates.RateManager;
import ru.pelrorex.modules.core.util.ResourceManager;
import ru.pelrorex.modules.statuses.api.util.StatusLoadingState;
import ru.pelrorex.modules.statuses.sources.StatusesSource;

/**
 * Dagger factory of StatusViewModel: the assisted values come with get(), the others
 * from their providers on each call.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class StatusViewModel_Factory {
  private final Provider<StatusesSource> arg0Provider;

  private final Provider<MutableStateFlow<StatusLoadingState>> arg1Provider;

  private final Provider<ResourceManager> arg2Provider;

  private final Provider<RateManager> arg3Provider;

  public StatusViewModel_Factory(Provider<StatusesSource> arg0Provider, Provider<MutableStateFlow<StatusLoadingState>> arg1Provider, Provider<ResourceManager> arg2Provider, Provider<RateManager> arg3Provider) {
    this.arg0Provider = arg0Provider;
    this.arg1Provider = arg1Provider;
    this.arg2Provider = arg2Provider;
    this.arg3Provider = arg3Provider;
  }

  // StatusViewModel_Factory_Impl.create calls this with the handle of the screen being built; the
  // four providers are read anew for each view model.
  public StatusViewModel get(SavedStateHandle arg4) {
    return newInstance(arg0Provider.get(), arg1Provider.get(), arg2Provider.get(), arg3Provider.get(), arg4);
  }

  public static StatusViewModel_Factory create(Provider<StatusesSource> arg0Provider, Provider<MutableStateFlow<StatusLoadingState>> arg1Provider, Provider<ResourceManager> arg2Provider, Provider<RateManager> arg3Provider) {
    return new StatusViewModel_Factory(arg0Provider, arg1Provider, arg2Provider, arg3Provider);
  }

  public static StatusViewModel newInstance(StatusesSource arg0, MutableStateFlow<StatusLoadingState> arg1, ResourceManager arg2, RateManager arg3, SavedStateHandle arg4) {
    return new StatusViewModel(arg0, arg1, arg2, arg3, arg4);
  }
}
